/*
 * Billing stand-in for the Ali TV SDK (a billing service, not rebuilt here): init keeps the app's
 * keys, payFromServer shows what it was asked to charge and answers unpaid (onError) unless a
 * test's own call set the "ali" channel to pay; without init it fails.
 */
package com.de.aligame.api;

import android.content.Context;
import android.util.Log;

import com.norrorel.tv.stubs.Billing;

public class AliTvSdk {
    private static final String TAG = "AliTvSdk";
    private static String appKey;

    public static void init(Context context, String appKey, String appSecret, IInitListener initListener, IAuthListener authListener) {
        AliTvSdk.appKey = appKey != null && appSecret != null ? appKey : null;
        Log.i(TAG, "init " + (AliTvSdk.appKey != null ? "app " + appKey : "without keys"));
    }

    public static void destroy() {
        appKey = null;
        Log.i(TAG, "destroyed");
    }

    public static void payFromServer(String goodName, int amount, String orderId, String notifyUrl, IPayListener listener) {
        if (appKey == null) {
            listener.onError(orderId, "not initialized");
            return;
        }
        Log.i(TAG, "pay " + amount + " fen for " + goodName + " (order " + orderId + ")");
        if (Billing.paying("ali")) {
            listener.onSuccess(orderId);
        } else {
            listener.onError(orderId, "unpaid");
        }
    }
}
