/* Billing and sign-in stand-in for the Xiaomi game center SDK: how miLogin reports a sign-in. */
package com.xiaomi.gamecenter.sdk;

public interface OnLoginProcessListener {

    void finishLoginProcess(int code, String account);
}
