/*
 * Sends connection notices across a binder, each as one byte array written by Transaction.send,
 * and waits for the reply before returning.
 */
package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The remote side of IConnectionCallback.Stub: each call is marshalled as the Stub's onTransact
 * reads it.
 */
final class ConnectionCallbackProxy implements IConnectionCallback {
	private static final String DESCRIPTOR = "com.norrorel.tv.service.IConnectionCallback";
	private final IBinder remote;

	ConnectionCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	public void onConnected(byte[] data) throws RemoteException {
		// Code 1 means connected and code 2 disconnected, matching the codes the stub dispatches
		// on.
		Transaction.send(remote, DESCRIPTOR, 1, data);
	}

	public void onDisconnected(byte[] data) throws RemoteException {
		Transaction.send(remote, DESCRIPTOR, 2, data);
	}
}
