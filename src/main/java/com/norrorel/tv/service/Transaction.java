/*
 * Every proxy in the package routes its calls through call. Some pass their own writer and reader
 * directly, and others go through send for byte-array arguments. Both block the caller's thread
 * until the reply arrives, because the transaction is not one-way.
 */
package com.norrorel.tv.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * One call to a remote Stub: its arguments written after the interface token in the order the
 * Stub's onTransact reads them, the reply's exception raised, and its result read before the
 * parcels are recycled.
 */
final class Transaction {

	interface Arguments {
		void write(Parcel data);
	}

	interface Result<T> {
		T read(Parcel reply);
	}

	private Transaction() {
	}

	static <T> T call(IBinder remote, String descriptor, int code, Arguments arguments, Result<T> result) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(descriptor);
			arguments.write(data);
			remote.transact(code, data, reply, 0);
			// readException throws when the remote side wrote an exception header, so a failed
			// call never reaches the result reader.
			reply.readException();
			return result == null ? null : result.read(reply);
		} finally {
			// Recycling in finally returns both parcels to the pool even when transact or
			// readException throws.
			reply.recycle();
			data.recycle();
		}
	}

	/** A call whose arguments are byte arrays. */
	static void send(IBinder remote, String descriptor, int code, byte[]... arrays) throws RemoteException {
		call(remote, descriptor, code, data -> {
			for (byte[] array : arrays) {
				data.writeByteArray(array);
			}
		}, null);
	}
}
