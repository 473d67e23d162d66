/* Billing stand-in for the LeTV pay SDK: how LetvPay.pay reports a payment. */
package com.letv.tvos.paysdk;

public interface LetvOnPayListener {

    void onPaySuccess(String orderId);

    void onPayFailed(String orderId, String reason);
}
