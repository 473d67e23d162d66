/* Billing stand-in for the LeTV pay SDK: the order LetvPay.pay charges. */
package com.letv.tvos.paysdk.appmodule.pay.model;

/**
 * Keeps an order's fields; only getOrderId and toString read them, and serverMessage is null until
 * set.
 */
public class LetvOrder {
    private final String userId;
    private final String orderId;
    private final String productName;
    private final String price;
    private final int count;
    private final String imageUrl;
    private String serverMessage;

    public LetvOrder(String userId, String orderId, String productName, String price, int count, String imageUrl) {
        this.userId = userId;
        this.orderId = orderId;
        this.productName = productName;
        this.price = price;
        this.count = count;
        this.imageUrl = imageUrl;
    }

    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    @Override
    public String toString() {
        return count + " x " + productName + " at " + price + " yuan for user " + userId + " (order " + orderId
                + ", server message " + serverMessage + ", image " + imageUrl + ")";
    }

    public String getOrderId() {
        return orderId;
    }
}
