/*
 * Mutable bean the game fills and passes to BzConnectSDK.pay, which stores it in BzControlCenter
 * and sends it to order creation; no setter checks its input.
 */
package com.fensatia.game.sdk;

/**
 * What the game pays for: price in yuan, the product and the paying role.
 */
public class BzPayParams {

    /**
     * A float, so not every cent amount is exact: 0.1f is stored as roughly 0.100000001, and a
     * price of 6 prints as 6.0.
     */
    private float price;
    private String roleId;
    private String roleName;
    /**
     * Kept as an int here, while BzUserExtraData carries the role level as a String.
     */
    private int roleLevel;
    /**
     * Text here, while BzUserExtraData holds the server id as an int.
     */
    private String serverId;
    private String serverName;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Set by the game, if at all; the server's order is kept apart in BzControlCenter once
     * created.
     */
    private String orderID;
    private String vip;
    /**
     * Nothing in this class interprets it.
     */
    private String extension;

    public float getPrice() {
        return price;
    }

    /**
     * Accepts any value, including zero or negative.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Prints every field, with unset strings as "null"; a new instance starts
     * "BzPayParams{price=0.0, roleId=null".
     */
    @Override
    public String toString() {
        return "BzPayParams{" +
                "price=" + price +
                ", roleId=" + roleId +
                ", roleName=" + roleName +
                ", roleLevel=" + roleLevel +
                ", serverId=" + serverId +
                ", serverName=" + serverName +
                ", productId=" + productId +
                ", productName=" + productName +
                ", productDesc=" + productDesc +
                ", orderID=" + orderID +
                ", vip=" + vip +
                ", extension=" + extension +
                '}';
    }
}
