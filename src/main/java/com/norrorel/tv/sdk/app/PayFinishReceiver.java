/*
 * Finishes the owning PayActivity on any broadcast it gets; PayActivity registers it for the
 * PayFinish action only while resumed.
 */
package com.norrorel.tv.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PayFinishReceiver extends BroadcastReceiver {
   final PayActivity activity;

   PayFinishReceiver(PayActivity activity) {
      this.activity = activity;
   }

   public final void onReceive(Context context, Intent intent) {
      activity.finish();
   }
}
