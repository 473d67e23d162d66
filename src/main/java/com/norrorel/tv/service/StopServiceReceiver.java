/*
 * Stops the given service when a broadcast with the stop action arrives and ignores every other
 * action; the receiver never registers itself.
 */
package com.norrorel.tv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StopServiceReceiver extends BroadcastReceiver {
	final NorroRelService service;

	StopServiceReceiver(NorroRelService service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.norrorel.tv.sdk.action.STOPSERVICE")) {
			this.service.stopSelf();
		}
	}
}
