package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeStrongBinder(callback != null ? callback.asBinder() : null);
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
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
		ByteArrayTransaction.send(remote, DESCRIPTOR, 7, player, order);
	}

	public List getPlayerList() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			remote.transact(8, data, reply, 0);
			reply.readException();
			return reply.readArrayList(getClass().getClassLoader());
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
