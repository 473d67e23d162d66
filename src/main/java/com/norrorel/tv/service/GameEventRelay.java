/*
 * GameEventRelay receives decoded protocol messages from the event dispatcher and forwards each
 * one to the clients registered with the owning service. Key and motion messages are rebuilt as
 * Android input events, sensor and order messages are forwarded as serialized bytes, and player
 * join or leave messages go out both as a system broadcast and to the connection callbacks. Every
 * path walks one of the service's RemoteCallbackLists between beginBroadcast and finishBroadcast.
 * A client whose call throws RemoteException is skipped, so one dead client never stops delivery
 * to the rest.
 */
package com.norrorel.tv.service;

import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.norrorel.tv.service.core.IEventMessageListener;
import com.norrorel.tv.service.protocol.MsgKeyEventProto;
import com.norrorel.tv.service.protocol.MsgMotionEventProto;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto;
import com.norrorel.tv.service.protocol.MsgPlayerProto;
import com.norrorel.tv.service.protocol.MsgSensorEventProto;

final class GameEventRelay implements IEventMessageListener {
	final NorroRelService service;

	GameEventRelay(NorroRelService service) {
		this.service = service;
	}

	/**
	 * Sends the intent first and only then calls the registered connection callbacks. Receivers
	 * get a boolean telling join (true) from leave (false), plus the player message as protobuf
	 * bytes; callbacks get the same bytes through onConnected or onDisconnected.
	 */
	private void sendPlayerBroadcast(MsgPlayerProto.MsgPlayer player, boolean connection) {
		Intent intent = new Intent();
		intent.setAction("com.norrorel.tv.service.action.PlayerConnection");
		intent.putExtra("_key_flag_player_conn", connection);
		intent.putExtra("_key_player", player.toByteArray());
		this.service.sendBroadcast(intent);
		// beginBroadcast takes a snapshot of the registered callbacks and returns how many there
		// are. Each begin must be paired with the finishBroadcast below, or the next broadcast on
		// this list fails.
		int count = this.service.connectionCallbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				IConnectionCallback callback = this.service.connectionCallbacks.getBroadcastItem(i);
				if (connection) {
					callback.onConnected(player.toByteArray());
				} else {
					callback.onDisconnected(player.toByteArray());
				}
			} catch (RemoteException e) {
			}
		}
		this.service.connectionCallbacks.finishBroadcast();
	}

	public final void onMsgKeyEvent(MsgKeyEventProto.MsgKeyEvent msgKeyEvent) {
		// Keeps the sender's down time, event time, action, key code and device id. Repeat count,
		// meta state, scan code and flags are always 0, so modifier state from the sender is not
		// carried over.
		KeyEvent keyEvent = new KeyEvent(msgKeyEvent.getDownTime(),
				msgKeyEvent.getEventTime(),
				msgKeyEvent.getAction(),
				msgKeyEvent.getKeyCode(),
				0, 0,
				msgKeyEvent.getDeviceId(),
				0, 0);
		int count = this.service.controllerCallbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				this.service.controllerCallbacks.getBroadcastItem(i).onKeyEvent(keyEvent);
			} catch (RemoteException e) {
			}
		}
		this.service.controllerCallbacks.finishBroadcast();
	}

	public final void onMsgMotionEvent(MsgMotionEventProto.MsgMotionEvent msgMotionEvent) {
		// Builds one PointerProperties and one PointerCoords per pointer. The id and tool type are
		// read from the message's getPointerCoords entries, while the axis values (x, y, pressure,
		// size, touch and tool axes, orientation) come from its getPointerProperties entries.
		int pointerCount = msgMotionEvent.getPointerCount();
		MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[pointerCount];
		MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[pointerCount];
		for (int m = 0; m < pointerCount; m++) {
			pointerProperties[m] = new MotionEvent.PointerProperties();
			pointerProperties[m].id = msgMotionEvent.getPointerCoords(m).getId();
			pointerProperties[m].toolType = msgMotionEvent
					.getPointerCoords(m).getToolType();
			pointerCoords[m] = new MotionEvent.PointerCoords();
			pointerCoords[m].orientation = msgMotionEvent
					.getPointerProperties(m).getOrientation();
			pointerCoords[m].pressure = msgMotionEvent
					.getPointerProperties(m).getPressure();
			pointerCoords[m].size = msgMotionEvent
					.getPointerProperties(m).getSize();
			pointerCoords[m].toolMajor = msgMotionEvent
					.getPointerProperties(m).getToolMajor();
			pointerCoords[m].toolMinor = msgMotionEvent
					.getPointerProperties(m).getToolMinor();
			pointerCoords[m].touchMajor = msgMotionEvent
					.getPointerProperties(m).getTouchMajor();
			pointerCoords[m].touchMinor = msgMotionEvent
					.getPointerProperties(m).getTouchMinor();
			pointerCoords[m].x = msgMotionEvent.getPointerProperties(m)
					.getX();
			pointerCoords[m].y = msgMotionEvent.getPointerProperties(m)
					.getY();
		}
		// The event's timestamps are taken from this device's clock and not from the message. For
		// example, if uptimeMillis is 5000, downTime is 4990 and eventTime is 5000. All other
		// fields are copied from the message.
		MotionEvent motionEvent = MotionEvent.obtain(
				SystemClock.uptimeMillis() - 10L,
				SystemClock.uptimeMillis(),
				msgMotionEvent.getAction(),
				pointerCount,
				pointerProperties,
				pointerCoords,
				msgMotionEvent.getMetaState(),
				msgMotionEvent.getButtonState(),
				msgMotionEvent.getXPrecision(),
				msgMotionEvent.getYPrecision(),
				msgMotionEvent.getDeviceId(),
				msgMotionEvent.getEdgeFlags(),
				msgMotionEvent.getSource(),
				msgMotionEvent.getFlags());
		int count = this.service.controllerCallbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				this.service.controllerCallbacks.getBroadcastItem(i).onMotionEvent(motionEvent);
			} catch (RemoteException e) {
			}
		}
		this.service.controllerCallbacks.finishBroadcast();
		// MotionEvent.obtain takes an event from a shared pool, so it goes back to the pool only
		// after every callback has returned; a callback must not keep the event after its call
		// ends.
		motionEvent.recycle();
	}

	public final void onMsgOrderInfo(MsgOrderInfoProto.MsgOrderInfo msgOrderInfo) {
		int count = this.service.payCallbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				// The status is checked again for each callback. Only PAID_SUCCESS goes to
				// onSuccess; any other status, including unknown ones, goes to onFailed. Both
				// receive the whole order message as bytes.
				if (msgOrderInfo.getStatus() == MsgOrderInfoProto.MsgOrderInfo.OrderStatus.PAID_SUCCESS) {
					this.service.payCallbacks.getBroadcastItem(i).onSuccess(msgOrderInfo.toByteArray());
				} else {
					this.service.payCallbacks.getBroadcastItem(i).onFailed(msgOrderInfo.toByteArray());
					Log.e("test", "call callbapysdfs");
				}
			} catch (RemoteException e) {
			}
		}
		this.service.payCallbacks.finishBroadcast();
	}

	public final void onMsgPlayerConnected(MsgPlayerProto.MsgPlayer msgPlayer) {
		sendPlayerBroadcast(msgPlayer, true);
	}

	public final void onMsgPlayerDisconnected(MsgPlayerProto.MsgPlayer msgPlayer) {
		sendPlayerBroadcast(msgPlayer, false);
	}

	public final void onMsgSensorEvent(MsgSensorEventProto.MsgSensorEvent msgSensorEvent) {
		// Sensor data is not rebuilt into an Android type; each controller callback gets the raw
		// protobuf bytes and must parse them itself.
		int count = this.service.controllerCallbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				this.service.controllerCallbacks.getBroadcastItem(i).onSensorEvent(msgSensorEvent.toByteArray());
			} catch (RemoteException e) {
			}
		}
		this.service.controllerCallbacks.finishBroadcast();
	}
}
