/*
 * Binds one payment session. Once the service connects, it registers its PayResultStub and then
 * starts PayActivity with the player and order as protobuf bytes. PayResultStub reads these fields
 * back, and it unregisters the stub and unbinds this connection when a result arrives.
 */
package com.norrorel.tv.sdk;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.norrorel.tv.sdk.app.PayActivity;
import com.norrorel.tv.service.INorroRelService;
import com.norrorel.tv.service.IPayCallback;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto;
import com.norrorel.tv.service.protocol.MsgPlayerProto;

final class PayServiceConnection implements ServiceConnection {
	
	IPaymentCallback callback;
	INorroRelService service;
	
	IPayCallback payCallback;
	MsgPlayerProto.MsgPlayer player;
	MsgOrderInfoProto.MsgOrderInfo order;
	
	PayServiceConnection(IPaymentCallback callback, MsgPlayerProto.MsgPlayer player, MsgOrderInfoProto.MsgOrderInfo order){
		this.payCallback = new PayResultStub(this);
		this.callback = callback;
		this.player = player;
		this.order = order;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		try {
			service = INorroRelService.Stub.asInterface(binder);
			// Registering before the activity starts means the stub is already in place when a
			// result is reported.
			service.registerPayCallback(payCallback);
			Intent intent = new Intent(NorroRelManager.context, PayActivity.class);
			intent.putExtra("_key_player", player == null ? null : player.toByteArray());
			intent.putExtra("_key_order", order.toByteArray());
			// Needed because the activity is started from the application context, not from an
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			NorroRelManager.context.startActivity(intent);
			
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

}
