/*
 * Posted once a payer is confirmed, it broadcasts the serialized player and order under the
 * PayActivity action. The broadcast is limited to the package of the component that the service
 * client resolves for the same intent.
 */
package com.norrorel.tv.sdk.app;

import android.content.Intent;

import com.norrorel.tv.service.NorroRelServiceClient;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto.MsgOrderInfo;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;

final class SendPayResultTask implements Runnable {
   final PayActivity activity;
   private final MsgPlayer player;
   private final MsgOrderInfo orderInfo;

   SendPayResultTask(PayActivity activity, MsgPlayer player,
         MsgOrderInfo orderInfo) {
      this.activity = activity;
      this.player = player;
      this.orderInfo = orderInfo;
   }

   /**
    * The player and order passed in are the values captured when the task was posted, not re-read
    * from the activity.
    */
   public final void run() {
      Intent intent = new Intent();
      intent.setAction("com.norrorel.tv.sdk.action.PayActivity");
      // Only the package of the service that the sdk binds hears the player and the order.
      intent.setPackage(NorroRelServiceClient.getInstance(activity).target(intent).getComponent().getPackageName());
      // These extra keys match the ones PayActivity reads in onCreate, and the values are protobuf
      // bytes readable with parseFrom.
      intent.putExtra("_key_player", player.toByteArray());
      intent.putExtra("_key_order", orderInfo.toByteArray());
      activity.sendBroadcast(intent);
   }
}
