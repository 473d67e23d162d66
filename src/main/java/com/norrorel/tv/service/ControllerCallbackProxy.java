package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.Parcel;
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
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			if (event != null) {
				data.writeInt(1);
				event.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	public void onKeyEvent(KeyEvent keyEvent) throws RemoteException {
		transactEvent(1, keyEvent);
	}

	public void onMotionEvent(MotionEvent motionEvent) throws RemoteException {
		transactEvent(2, motionEvent);
	}

	public void onSensorEvent(byte[] data) throws RemoteException {
		ByteArrayTransaction.send(remote, DESCRIPTOR, 3, data);
	}
}
