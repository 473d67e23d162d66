/*
 * Handles the player list when PayActivity has no player yet. The first listed player becomes the
 * payer: a paying notice is shown in the page, the player is stored into activity.player, and
 * SendPayResultTask is posted. An empty list only shows a waiting notice.
 */
package com.norrorel.tv.sdk.app;

import android.os.Handler;
import android.util.Log;

import com.norrorel.tv.sdk.IQueryPlayerListCallback;
import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer.Builder;

import org.json.JSONObject;

import java.util.List;

final class PlayerFoundCallback implements IQueryPlayerListCallback {
   final PayActivity activity;

   PlayerFoundCallback(PayActivity activity) {
      this.activity = activity;
   }

   public final void onResult(List<Player> list) {
      // List order decides the payer; with two players listed, the one at index 0 is used.
      if (list.size() > 0) {
         String message = list.get(0).getUsername() + "正在支付...";
         Log.e("test", message);
         activity.webView
               .loadUrl("javascript:showMessage(" + JSONObject.quote(message) + ")");
         Player player = list.get(0);
         Builder builder = MsgPlayer.newBuilder();
         builder.setUid(player.getUid());
         builder.setUsername(player.getUsername());
         builder.setPassword(player.getPassword());
         builder.setDeviceId(player.getDeviceId());
         builder.setImageUrl(player.getImage());
         // Stored before posting, so later queryAndPay calls use PlayerMatchCallback with this
         // player.
         activity.player = builder.build();
         // new Handler() binds to the current thread's Looper, so this callback must run on a
         // thread that has one.
         new Handler().post(new SendPayResultTask(this.activity, this.activity.player,
               this.activity.orderInfo));
      } else {
         String message = "等待用户连接中...";
         Log.e("test", message);
         activity.webView
               .loadUrl("javascript:showMessage(" + JSONObject.quote(message) + ")");
      }
   }
}
