/*
 * Client-side view of the game service across a binder. The register and unregister calls for the
 * three kinds of callback send only the callback's binder. pay sends the player and order bytes,
 * and getPlayerList reads back a list. Codes 1 to 8 follow the stub's dispatch, and each call
 * waits for the reply and rethrows any remote exception.
 */
package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The remote side of INorroRelService.Stub: each call is marshalled as the Stub's onTransact reads it.
 */
final class NorroRelServiceProxy implements INorroRelService {
	private static final String DESCRIPTOR = "com.norrorel.tv.service.INorroRelService";
	private final IBinder remote;

	NorroRelServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	public IBinder asBinder() {
		return remote;
	}

	private void transactBinder(int code, IInterface callback) throws RemoteException {
		// A null callback is sent as a null binder, so the call is still made instead of failing
		// here.
		Transaction.call(remote, DESCRIPTOR, code, data -> data.writeStrongBinder(callback != null ? callback.asBinder() : null), null);
	}

	public void registerCallback(IControllerCallback callback) throws RemoteException {
		transactBinder(1, callback);
	}

	public void unregisterCallback(IControllerCallback callback) throws RemoteException {
		transactBinder(2, callback);
	}

	public void registerPayCallback(IPayCallback callback) throws RemoteException {
		transactBinder(3, callback);
	}

	public void unregisterPayCallback(IPayCallback callback) throws RemoteException {
		transactBinder(4, callback);
	}

	public void registerConnectionCallback(IConnectionCallback callback) throws RemoteException {
		transactBinder(5, callback);
	}

	public void unregisterConnectionCallback(IConnectionCallback callback) throws RemoteException {
		transactBinder(6, callback);
	}

	public void pay(byte[] player, byte[] order) throws RemoteException {
		Transaction.send(remote, DESCRIPTOR, 7, player, order);
	}

	public List getPlayerList() throws RemoteException {
		// No arguments follow the interface token. The reply's list is read with this class's
		// loader, so its elements must be types that loader can create.
		return Transaction.call(remote, DESCRIPTOR, 8, data -> {
		}, reply -> reply.readArrayList(getClass().getClassLoader()));
	}
}
