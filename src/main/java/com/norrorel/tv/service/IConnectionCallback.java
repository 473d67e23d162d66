/*
 * IConnectionCallback is the Binder interface the service uses to tell clients that a player
 * joined or left, passing the player as an opaque byte array. Stub is the receiving side: it
 * unpacks the incoming transaction codes into the two methods. asInterface gives back the local
 * object when caller and callee share a process, and a proxy otherwise.
 */
package com.norrorel.tv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectionCallback
  extends IInterface
{
  void onConnected(byte[] data)
    throws RemoteException;

  void onDisconnected(byte[] data)
    throws RemoteException;

	public static abstract class Stub extends Binder implements IConnectionCallback {
		private static final String DESCRIPTOR = "com.norrorel.tv.service.IConnectionCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. If queryLocalInterface finds an object registered under
		 * the same descriptor, it is returned directly with no marshalling; any other binder is
		 * wrapped in ConnectionCallbackProxy.
		 */
		public static IConnectionCallback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder
					.queryLocalInterface(DESCRIPTOR);
			if ((iInterface != null)
					&& ((iInterface instanceof IConnectionCallback))) {
				return (IConnectionCallback) iInterface;
			}
			return new ConnectionCallbackProxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data,
				Parcel reply, int flags) throws RemoteException {
			switch (code) {
			default:
				return super.onTransact(code, data, reply,
						flags);
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			// Code 1 means connected and code 2 means disconnected. These numbers must match the
			// ones the sending side writes, or the two events arrive swapped or are rejected.
			case 1:
				data.enforceInterface(DESCRIPTOR);
				onConnected(data.createByteArray());
				reply.writeNoException();
				return true;
			// enforceInterface throws if the caller wrote a different descriptor, so a parcel
			// meant for another interface never reaches onDisconnected.
			case 2:
				data.enforceInterface(DESCRIPTOR);
				onDisconnected(data.createByteArray());
				reply.writeNoException();
			}
			// Reached only by code 2, because the default case and all other cases return inside
			// the switch.
			return true;
		}
	}
}
