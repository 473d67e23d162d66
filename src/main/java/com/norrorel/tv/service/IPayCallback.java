/*
 * IPayCallback is the Binder interface that reports the outcome of a payment to client apps,
 * passing the order as an opaque byte array. Stub turns code 1 into onSuccess and code 2 into
 * onFailed; other codes go to Binder's default handling.
 */
package com.norrorel.tv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPayCallback
  extends IInterface
{
  void onFailed(byte[] data)
    throws RemoteException;

  void onSuccess(byte[] data)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IPayCallback
  {
    private static final String DESCRIPTOR = "com.norrorel.tv.service.IPayCallback";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static IPayCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if ((iInterface != null) && ((iInterface instanceof IPayCallback))) {
        return (IPayCallback)iInterface;
      }
      return new PayCallbackProxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // The default case and code 1 return inside the switch. Code 2 has no statements of its own,
      // so it leaves the switch and runs the onFailed steps below.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        return true;
      case 1:
        data.enforceInterface(DESCRIPTOR);
        onSuccess(data.createByteArray());
        reply.writeNoException();
        return true;
      case 2:
      }
      // Reached only for code 2. The descriptor check still runs before the bytes are read.
      data.enforceInterface(DESCRIPTOR);
      onFailed(data.createByteArray());
      reply.writeNoException();
      return true;
    }
  }
}
