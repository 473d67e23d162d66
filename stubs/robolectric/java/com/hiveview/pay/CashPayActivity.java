/*
 * Billing stand-in for the cash desk app that answers action com.hiveview.pay.cashpay (a billing
 * service, not rebuilt here): it shows what it was asked to charge and returns "payCashResult"
 * JSON whose code is N000000 only where a test's own call set the "cash" channel to pay. Where a
 * test's own call has the user back out, it returns RESULT_CANCELED with no data.
 */
package com.hiveview.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norrorel.tv.stubs.Billing;

import org.json.JSONException;
import org.json.JSONObject;

public class CashPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Log.i("CashPay", "pay " + request.getStringExtra("cashAmt") + " yuan for " + request.getStringExtra("chargingName")
                + " of " + request.getStringExtra("productName") + ", partner " + request.getStringExtra("partnerId")
                + ", token " + request.getStringExtra("token"));
        if (Billing.backingOut("cash")) {
            finish();
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", Billing.paying("cash") ? "N000000" : "E000001").put("cashAmt", request.getStringExtra("cashAmt"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("payCashResult", result.toString()));
        finish();
    }
}
