/*
 * Receives the service's payment result as a serialized MsgOrderInfo, rebuilds an Order from it
 * and hands it to the app through the manager's handler. Either outcome then broadcasts a
 * pay-finish intent, unregisters this stub from the service and unbinds the PayServiceConnection.
 * Each connection therefore serves exactly one result.
 */
package com.norrorel.tv.sdk;

import android.content.Intent;
import android.os.RemoteException;

import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.service.NorroRelServiceClient;
import com.norrorel.tv.service.INorroRelService;
import com.norrorel.tv.service.IPayCallback;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto;
import com.google.protobuf.InvalidProtocolBufferException;

final class PayResultStub extends IPayCallback.Stub {

	final PayServiceConnection connection;
	PayResultStub(PayServiceConnection connection){
		this.connection = connection;
	}
	
	@Override
	public void onFailed(byte[] data) {
		MsgOrderInfoProto.MsgOrderInfo orderInfo = null;
		try {
			// A payload that fails to parse leaves orderInfo null. No app callback is posted in
			// that case, but the broadcast and the unbinding below still run.
			orderInfo = MsgOrderInfoProto.MsgOrderInfo.parseFrom(data);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		if (orderInfo != null){
			Order order = new Order();
			order.setAmount(orderInfo.getAmount());
			order.setChannelId(orderInfo.getChannelId());
			order.setExtra(orderInfo.getExtra());
			order.setGameId(orderInfo.getGameId());
			order.setGameName(orderInfo.getGameName());
			order.setGoodName(orderInfo.getGoodName());
			order.setNotifyURL(orderInfo.getNotifyURL());
			order.setOrderId(orderInfo.getOrderId());
			// The enum is stored back as its number, matching how pay turns the integer status
			// into the enum.
			order.setStatus(orderInfo.getStatus().getNumber());
			order.setToken(orderInfo.getToken());
			
			// Posting moves the app callback off the binder thread that delivered this call and
			// onto the manager handler's thread.
			NorroRelManager.instance.handler.post(new FailureRunnable(this, order));
		}
		
		// 发送支付结束广播
		Intent intent = new Intent("com.norrorel.tv.service.action.PayFinish");
		NorroRelManager.context.sendBroadcast(intent);
		// 解开关联
		INorroRelService service = connection.service;
		try {
			// This runs before unbinding, while the connection's service reference is still bound.
			// A RemoteException is only logged, and the unbind still happens.
			service.unregisterPayCallback(connection.payCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		NorroRelServiceClient.getInstance(NorroRelManager.context).unbindService(connection);
	}

	@Override
	public void onSuccess(byte[] data) {
		MsgOrderInfoProto.MsgOrderInfo orderInfo = null;
		try {
			orderInfo = MsgOrderInfoProto.MsgOrderInfo.parseFrom(data);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		if (orderInfo != null){
			Order order = new Order();
			order.setAmount(orderInfo.getAmount());
			order.setChannelId(orderInfo.getChannelId());
			order.setExtra(orderInfo.getExtra());
			order.setGameId(orderInfo.getGameId());
			order.setGameName(orderInfo.getGameName());
			order.setGoodName(orderInfo.getGoodName());
			order.setNotifyURL(orderInfo.getNotifyURL());
			order.setOrderId(orderInfo.getOrderId());
			order.setStatus(orderInfo.getStatus().getNumber());
			order.setToken(orderInfo.getToken());
			
			// Same conversion as onFailed; only the runnable differs.
			NorroRelManager.instance.handler.post(new SuccessRunnable(this, order));
		}
		
		// 发送支付结束广播
		Intent intent = new Intent("com.norrorel.tv.service.action.PayFinish");
		NorroRelManager.context.sendBroadcast(intent);

		INorroRelService service = connection.service;
		try {
			service.unregisterPayCallback(connection.payCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		NorroRelServiceClient.getInstance(NorroRelManager.context).unbindService(connection);
	}

}
