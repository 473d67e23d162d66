/*
 * Shows a full-screen web page for a payment, holds the player and order parsed from the launching
 * intent, and broadcasts both once a matching player is found online. Two events call queryAndPay:
 * the page finishing its load (through PayChromeClient) and a connection event. queryAndPay uses
 * PlayerMatchCallback when a player is already set and PlayerFoundCallback otherwise; those
 * callbacks write status text into the page and post SendPayResultTask. A PayFinish broadcast,
 * heard only between onResume and onPause, finishes the activity. The player, orderInfo and
 * webView fields are package-visible because those helpers read and write them.
 */
package com.norrorel.tv.sdk.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.IConnectionListener;
import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto.MsgOrderInfo;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer.Builder;
import com.google.protobuf.InvalidProtocolBufferException;

public class PayActivity extends Activity implements IConnectionListener {
   /**
    * Null until parsed from the intent or filled by onConnected or PlayerFoundCallback; whether it
    * is set decides which callback queryAndPay uses.
    */
   MsgPlayer player;
   MsgOrderInfo orderInfo;
   WebView webView;

   /**
    * Registered in onResume and unregistered in onPause, so these two calls must stay paired.
    */
   private BroadcastReceiver finishReceiver = new PayFinishReceiver(this);

   protected void onCreate(Bundle savedInstanceState) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

      webView = new WebView(this);

      setContentView(webView);

      webView.setWebChromeClient(new PayChromeClient(this));

      WebSettings webSettings = webView.getSettings();
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setUseWideViewPort(true);
      webSettings.setJavaScriptEnabled(true);

      // Loading is asynchronous, so the progress callback that calls queryAndPay runs after this
      // method has parsed the extras.
      webView.loadUrl("file:///android_asset/pay.html");

      Intent intent = getIntent();
      byte[] playerBuffer = intent.getByteArrayExtra("_key_player");
      byte[] orderBuffer = intent.getByteArrayExtra("_key_order");
      // A missing or unparsable player extra leaves player null, and queryAndPay then takes the
      // first listed player instead.
      if (playerBuffer != null) {
         try {
            player = MsgPlayer.parseFrom(playerBuffer);
         } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
         }
      }
      try {
         orderInfo = MsgOrderInfo.parseFrom(orderBuffer);
      } catch (InvalidProtocolBufferException e) {
         e.printStackTrace();
      }

      super.onCreate(savedInstanceState);
   }

   protected void onDestroy() {
      super.onDestroy();
   }

   protected void onPause() {
      unregisterReceiver(finishReceiver);
      NorroRelManager.getInstance().unregisterConnectionListener(this);
      super.onPause();
   }

   protected void onResume() {
      registerReceiver(finishReceiver, new IntentFilter(
            "com.norrorel.tv.service.action.PayFinish"));
      NorroRelManager.getInstance().registerConnectionListener(this);
      super.onResume();
   }

   @Override
   public void onConnected(Player player) {
      // A player given in the intent is kept; the connected player's fields are copied in only
      // when none was set.
      if (this.player == null) {
         Builder builder = MsgPlayer.newBuilder();
         builder.setUid(player.getUid());
         builder.setUsername(player.getUsername());
         builder.setPassword(player.getPassword());
         builder.setDeviceId(player.getDeviceId());
         builder.setImageUrl(player.getImage());
         this.player = builder.build();
      }
      queryAndPay();
   }

   @Override
   public void onDisconnected(Player player) {
   }

   /**
    * The callback is chosen at call time, so once PlayerFoundCallback stores a player, later calls
    * check that player by uid.
    */
   void queryAndPay() {
      if (player != null) {
         NorroRelManager.getInstance().queryPlayerList(
               new PlayerMatchCallback(this, player));
      } else {
         NorroRelManager.getInstance().queryPlayerList(
               new PlayerFoundCallback(this));
      }
   }
}
