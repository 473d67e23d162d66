/*
 * Billing stand-in for the LeTV pay SDK (a billing service, not rebuilt here): pay shows the order
 * it was asked to charge and answers unpaid (onPayFailed) unless a test's own call set the "letv"
 * channel to pay; without the app's keys it fails.
 */
package com.letv.tvos.paysdk;

import android.app.Activity;
import android.util.Log;

import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;
import com.norrorel.tv.stubs.Billing;

public class LetvPay {
    private String appKey;
    private String secretKey;
    private String callbackUrl;

    public void pay(Activity activity, LetvOrder order, LetvOnPayListener listener) {
        if (appKey == null || secretKey == null) {
            listener.onPayFailed(order.getOrderId(), "missing app key");
            return;
        }
        Log.i("LetvPay", "pay " + order + ", app " + appKey + ", callback " + callbackUrl);
        if (Billing.paying("letv")) {
            listener.onPaySuccess(order.getOrderId());
        } else {
            listener.onPayFailed(order.getOrderId(), "unpaid");
        }
    }
}
