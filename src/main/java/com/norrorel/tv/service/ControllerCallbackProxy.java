/*
 * Forwards controller input to a remote callback binder. Key and motion events go through
 * transactEvent, which writes a presence flag and then the event itself. Sensor data goes as a
 * single byte array through Transaction.send. Every call waits for the reply and rethrows any
 * exception the reply carries.
 */
package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The remote side of IControllerCallback.Stub: each call is marshalled as the Stub's onTransact
 * reads it.
 */
final class ControllerCallbackProxy implements IControllerCallback {
	private static final String DESCRIPTOR = "com.norrorel.tv.service.IControllerCallback";
	private final IBinder remote;

	ControllerCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	private void transactEvent(int code, Parcelable event) throws RemoteException {
		Transaction.call(remote, DESCRIPTOR, code, data -> {
			// A leading int tells the reader whether an event follows: 1 and then the event's
			// fields, or 0 alone for null, so a null event still makes a well-formed call.
			if (event != null) {
				data.writeInt(1);
				event.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
		}, null);
	}

	public void onKeyEvent(KeyEvent keyEvent) throws RemoteException {
		transactEvent(1, keyEvent);
	}

	public void onMotionEvent(MotionEvent motionEvent) throws RemoteException {
		transactEvent(2, motionEvent);
	}

	public void onSensorEvent(byte[] data) throws RemoteException {
		Transaction.send(remote, DESCRIPTOR, 3, data);
	}
}
