/*
 * Handles the player list when PayActivity already has a player. If that player's uid is among the
 * listed players, a paying notice is shown and SendPayResultTask is posted; otherwise the page
 * shows a notice that waits for that player by name.
 */
package com.norrorel.tv.sdk.app;

import android.os.Handler;
import android.util.Log;

import com.norrorel.tv.sdk.IQueryPlayerListCallback;
import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;

import org.json.JSONObject;

import java.util.List;

final class PlayerMatchCallback implements IQueryPlayerListCallback {
   final PayActivity activity;
   /**
    * Snapshot taken at query time and used only for the uid match; the messages and the task read
    * activity.player.
    */
   private final MsgPlayer player;

   PlayerMatchCallback(PayActivity activity, MsgPlayer player) {
      this.activity = activity;
      this.player = player;
   }

   public final void onResult(List<Player> list) {
      boolean isOnline = false;
      // Linear scan by uid equality; an empty list leaves isOnline false and shows the waiting
      // notice.
      for (Player player : list) {
         if (player.getUid().equals(this.player.getUid())) {
            isOnline = true;
            break;
         }
      }

      if (isOnline) {
         String message = activity.player.getUsername() + "正在支付...";
         Log.e("test", message);
         activity.webView
               .loadUrl("javascript:showMessage(" + JSONObject.quote(message) + ")");
         new Handler().post(new SendPayResultTask(activity, activity.player,
               activity.orderInfo));
      } else {
         String message = "等待" + activity.player.getUsername() + "连接中...";
         Log.e("test", message);
         activity.webView
               .loadUrl("javascript:showMessage(" + JSONObject.quote(message) + ")");
      }
   }
}
