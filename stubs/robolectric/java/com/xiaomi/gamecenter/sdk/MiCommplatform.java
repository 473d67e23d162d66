/*
 * Billing and sign-in stand-in for the Xiaomi game center SDK (not rebuilt here): miLogin signs in
 * when Init was given the app's keys (code 0, else -102), and miUniPay shows what it was asked to
 * charge and answers unpaid (-18003) unless a test's own call set the "mi" channel to pay (0).
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norrorel.tv.stubs.Billing;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;
    private final MiAppInfo appInfo;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (appInfo.getAppId() == null || appInfo.getAppKey() == null) {
            listener.finishLoginProcess(-102, null);
            return;
        }
        Log.i(TAG, "signed in to app " + appInfo.getAppId());
        listener.finishLoginProcess(0, appInfo.getAppId());
    }

    /**
     * The activity is ignored, no payment screen is shown, and the listener is called before
     * miUniPay returns, unlike the SDK's own checkout.
     */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "pay " + buyInfo);
        listener.finishPayProcess(Billing.paying("mi") ? 0 : -18003);
    }
}
