/* Billing stand-in for the Ali TV SDK: how payFromServer reports a payment. */
package com.de.aligame.api;

public interface IPayListener {

    void onSuccess(String orderId);

    void onError(String orderId, String reason);

    void onCancel(String orderId);
}
