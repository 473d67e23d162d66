/*
 * IControllerCallback is the Binder interface that delivers controller input to client apps: key
 * events, motion events, and sensor data as raw bytes. Stub decodes transaction codes 1 to 3 into
 * the three methods. Key and motion events travel as Parcelables preceded by a presence flag.
 */
package com.norrorel.tv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IControllerCallback
  extends IInterface
{
  void onKeyEvent(KeyEvent keyEvent)
    throws RemoteException;

  void onMotionEvent(MotionEvent motionEvent)
    throws RemoteException;

  void onSensorEvent(byte[] data)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IControllerCallback
  {
    private static final String DESCRIPTOR = "com.norrorel.tv.service.IControllerCallback";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Same lookup as the other stubs: null gives null, a binder in the same process gives the
     * local object, and any other binder is wrapped in ControllerCallbackProxy.
     */
    public static IControllerCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if ((iInterface != null) && ((iInterface instanceof IControllerCallback))) {
        return (IControllerCallback)iInterface;
      }
      return new ControllerCallbackProxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        return true;
      case 1:
      {
        data.enforceInterface(DESCRIPTOR);
        // The leading int marks whether an event follows; 0 means the sender wrote null, and then
        // onKeyEvent is called with null. Any nonzero value makes KeyEvent.CREATOR read the event
        // from the rest of the parcel.
        KeyEvent keyEvent = data.readInt() != 0 ? KeyEvent.CREATOR.createFromParcel(data) : null;
        onKeyEvent(keyEvent);
        reply.writeNoException();
        return true;
      }
      case 2:
      {
        data.enforceInterface(DESCRIPTOR);
        // Uses the same presence-flag rule as the key event, so an implementation of onMotionEvent
        // has to accept a null argument.
        MotionEvent motionEvent = data.readInt() != 0 ? MotionEvent.CREATOR.createFromParcel(data) : null;
        onMotionEvent(motionEvent);
        reply.writeNoException();
        return true;
      }
      case 3:
        data.enforceInterface(DESCRIPTOR);
        // createByteArray returns null when the sender wrote a null array, so onSensorEvent may
        // also receive null.
        onSensorEvent(data.createByteArray());
        reply.writeNoException();
        return true;
      default:
        return super.onTransact(code, data, reply, flags);
      }
    }
  }
}
