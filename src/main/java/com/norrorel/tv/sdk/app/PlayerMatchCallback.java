package com.norrorel.tv.sdk.app;

import android.os.Handler;
import android.util.Log;

import com.norrorel.tv.sdk.IQueryPlayerListCallback;
import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

final class PlayerMatchCallback implements IQueryPlayerListCallback {
   final PayActivity activity;
   private final MsgPlayer player;

   PlayerMatchCallback(PayActivity activity, MsgPlayer player) {
      this.activity = activity;
      this.player = player;
   }

   public final void onResult(List list) {
      boolean isOnline = false;
      Iterator iterator = list.iterator();
      while (true) {
         if (iterator.hasNext()) {
            Player player = (Player)iterator.next();
            if (player.getUid().equals(this.player.getUid())) {
               isOnline = true;
               break;
            }
         } else {
            break;
         }
      }

      if (isOnline) {
         String format = activity.player.getUsername() + "正在支付...";
         Log.e("test", format);
         activity.webView
               .loadUrl("javascript:showMessage(" + JSONObject.quote(format) + ")");
         Handler handler = new Handler();
         handler.post(new SendPayResultTask(activity, activity.player,
               activity.orderInfo));
      } else {
         String format = "等待" + activity.player.getUsername() + "连接中...";
         Log.e("test", format);
         activity.webView
               .loadUrl("javascript:showMessage(" + JSONObject.quote(format) + ")");
      }
   }
}
