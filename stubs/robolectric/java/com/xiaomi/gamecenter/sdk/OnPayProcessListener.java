/* Billing and sign-in stand-in for the Xiaomi game center SDK: how miUniPay reports a payment. */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
