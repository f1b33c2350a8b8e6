/*
 * Carries the result of an order/create call: the server's order id and the channels the order can
 * be paid through.
 */
package com.fensatia.gamesdk.net.bean;

import java.util.List;

/**
 * An order the server created, with the channels it can be paid through.
 */
public class OrderData {

    private final String order_id;
    private final List<PayChannelData> pay_channel;

    public OrderData(String order_id, List<PayChannelData> pay_channel) {
        this.order_id = order_id;
        // The list is stored as passed and is not copied here.
        this.pay_channel = pay_channel;
    }

    public String getOrder_id() {
        return order_id;
    }

    public List<PayChannelData> getPay_channel() {
        return pay_channel;
    }
}
