/*
 * Receives payment requests as messages, copies the Unity reply target from each one into static
 * fields, and submits an order through the NorroRel manager. The payment callback then reports to
 * that target: "0" on success, "1" on failure.
 */
package com.sylator.rabbitdefense;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.IPaymentCallback;
import com.norrorel.tv.sdk.model.Order;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;

public class Unity3dHandler extends Handler {

	/**
	 * The only message code handled; handleMessage ignores any other code.
	 */
	public static final int MSG_PAY = 0;
	//一般支付
	public static class PayMessage{
		public String Price;
		public String GoodName;
		public String gameobject;
		public String CallBackFun;
		public PayMessage(String price,String goodName,String gameobject,String callBackFun){
			Price = price;
			GoodName = goodName;
			this.gameobject = gameobject;
			CallBackFun = callBackFun;
		}
	}
	
	/**
	 * Weak, so a pending handler does not keep the activity alive.
	 */
	private WeakReference<MainActivity> mActivity;
	
	public Unity3dHandler(MainActivity activity){
		mActivity = new WeakReference<MainActivity>(activity);
	}
	
	
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
		case MSG_PAY:PayFunction(msg);break;

		}
	}
	
	private void PayFunction(Message msg){
		// msg.obj must be a PayMessage here; any other type would fail the cast.
		PayMessage payMsg = (PayMessage) msg.obj;
		// The target is stored before the order is sent because the callbacks read these static
		// fields. A later payment overwrites them, so each reply goes to the most recently set
		// target.
		gameobject = payMsg.gameobject;
		CallBackFun = payMsg.CallBackFun;
		startPay(payMsg.Price,payMsg.GoodName);
	}
	
	public static String gameobject,CallBackFun;
	private void startPay(String Price,String GoodName){
		Log.e("startPay",Price+":"+GoodName);
		Order order = new Order();
		order.setAmount(Price);
		order.setGoodName(GoodName);
		// The order id is the current time in milliseconds as a decimal string, so two orders made
		// in the same millisecond share an id.
		order.setOrderId(System.currentTimeMillis()+"");
		order.setNotifyURL("");
		order.setToken("");
		order.setGameName("守卫贱小兔");
		order.setGameId("YOUR_GAME_ID");
		NorroRelManager.getInstance().pay(null, order, new IPaymentCallback() {
            @Override
            public void onSuccess(Order order) {
            	UnityPlayer.UnitySendMessage(gameobject,CallBackFun,"0");
            }

            @Override
            public void onFailed(Order order) {
            	UnityPlayer.UnitySendMessage(gameobject,CallBackFun,"1");
            }
        });
	}

	
	
}
