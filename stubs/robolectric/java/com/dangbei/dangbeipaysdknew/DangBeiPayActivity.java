/*
 * Billing stand-in for the DangBei pay SDK's activity (a billing service, not rebuilt here): it
 * shows the product (PID) and order it was asked to charge and returns RESULT_OK with "back": 0,
 * unpaid, unless a test's own call set the "dangbei" channel to pay (1). Where a test's own call
 * has the user back out, it returns RESULT_CANCELED with no data.
 */
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norrorel.tv.stubs.Billing;

public class DangBeiPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Log.i("DangBeiPay", "pay PID " + request.getStringExtra("PID") + " for order " + request.getStringExtra("order"));
        if (Billing.backingOut("dangbei")) {
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("back", Billing.paying("dangbei") ? 1 : 0));
        finish();
    }
}
