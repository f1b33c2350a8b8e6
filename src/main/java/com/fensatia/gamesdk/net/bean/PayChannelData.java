/*
 * One entry of an order's pay_channel list: its paytype and name as the server sent them.
 */
package com.fensatia.gamesdk.net.bean;

public class PayChannelData {

    private final String paytype;
    private final String name;

    public PayChannelData(String paytype, String name) {
        this.paytype = paytype;
        this.name = name;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getName() {
        return name;
    }
}
