/*
 * PayReceiver turns the pay broadcast into a native payment call. It reads the player and order
 * byte arrays from the intent extras and passes them to NorroRelNative.nativePay, the same entry
 * point that NorroRelBinder.pay uses.
 */
package com.norrorel.tv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrorel.tv.service.core.NorroRelNative;

final class PayReceiver extends BroadcastReceiver {
	final NorroRelService service;

	PayReceiver(NorroRelService service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.norrorel.tv.sdk.action.PayActivity")) {
			// A missing extra comes back as null and is passed on to native code unchanged.
			byte[] player = intent.getByteArrayExtra("_key_player");
			byte[] order = intent.getByteArrayExtra("_key_order");
			NorroRelNative.nativePay(player, order);
		}
	}
}
