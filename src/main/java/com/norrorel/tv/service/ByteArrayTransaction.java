package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends one call whose arguments are byte arrays, in the order the Stub's onTransact reads them.
 */
final class ByteArrayTransaction {

	private ByteArrayTransaction() {
	}

	static void send(IBinder remote, String descriptor, int code, byte[]... arrays) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(descriptor);
			for (byte[] array : arrays) {
				data.writeByteArray(array);
			}
			remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
