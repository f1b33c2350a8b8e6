/*
 * Singleton holding the payment in progress: pay stores the params first, then the order once the
 * server creates it.
 */
package com.fensatia.gamesdk.connect;

import com.fensatia.game.sdk.BzPayParams;
import com.fensatia.gamesdk.net.bean.OrderData;

/**
 * Holds the payment in progress: the game's pay params and the order the server created.
 */
public class BzControlCenter {

    private static BzControlCenter instance;
    /**
     * Still holds the previous order while a new one is being created, and is not cleared when an
     * order fails.
     */
    private OrderData order;
    private BzPayParams payParams;

    public static BzControlCenter getInstance() {
        if (instance == null) {
            instance = new BzControlCenter();
        }
        return instance;
    }

    public OrderData getOrder() {
        return order;
    }

    public void setOrder(OrderData order) {
        this.order = order;
    }

    public BzPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(BzPayParams payParams) {
        this.payParams = payParams;
    }
}
