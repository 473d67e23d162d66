/*
 * Reports a payment's outcome to a remote callback binder: success goes as code 1 and failure as
 * code 2. Each carries one byte array written through Transaction.send, which waits for the reply.
 */
package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The remote side of IPayCallback.Stub: each call is marshalled as the Stub's onTransact reads it.
 */
final class PayCallbackProxy implements IPayCallback {
	private static final String DESCRIPTOR = "com.norrorel.tv.service.IPayCallback";
	private final IBinder remote;

	PayCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	public void onSuccess(byte[] data) throws RemoteException {
		Transaction.send(remote, DESCRIPTOR, 1, data);
	}

	public void onFailed(byte[] data) throws RemoteException {
		Transaction.send(remote, DESCRIPTOR, 2, data);
	}
}
