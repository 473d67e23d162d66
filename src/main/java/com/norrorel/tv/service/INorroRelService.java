/*
 * INorroRelService is the Binder interface that client apps bind to. Through it they register and
 * unregister three kinds of callback (controller input, player connection, payment result), submit
 * a payment and read the player list. Stub maps transaction codes 1 to 8 onto these methods; the
 * numbering is the wire contract with the calling side and must not be reordered. Callback objects
 * arrive as strong binders and are turned back into typed interfaces with each interface's own
 * asInterface.
 */
package com.norrorel.tv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

public interface INorroRelService
  extends IInterface
{
  /**
   * The result is written with Parcel.writeList, so it can only hold elements a Parcel knows how
   * to write.
   */
  List getPlayerList()
    throws RemoteException;

  /**
   * Both arguments are serialized messages passed through without being interpreted: first the
   * player, then the order.
   */
  void pay(byte[] player, byte[] order)
    throws RemoteException;

  void registerCallback(IControllerCallback callback)
    throws RemoteException;

  void registerConnectionCallback(IConnectionCallback callback)
    throws RemoteException;

  void registerPayCallback(IPayCallback callback)
    throws RemoteException;

  void unregisterCallback(IControllerCallback callback)
    throws RemoteException;

  void unregisterConnectionCallback(IConnectionCallback callback)
    throws RemoteException;

  void unregisterPayCallback(IPayCallback callback)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements INorroRelService
  {
    private static final String DESCRIPTOR = "com.norrorel.tv.service.INorroRelService";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns the local service object when the caller shares its process, so calls skip
     * marshalling; other binders get a NorroRelServiceProxy.
     */
    public static INorroRelService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if ((iInterface != null) && ((iInterface instanceof INorroRelService))) {
        return (INorroRelService)iInterface;
      }
      return new NorroRelServiceProxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Codes come in register/unregister pairs: 1 and 2 for controller callbacks, 3 and 4 for pay
      // callbacks, 5 and 6 for connection callbacks. Code 7 is pay and code 8 is the player list;
      // any other code goes to Binder's default handling.
      switch (code)
      {
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        return true;
      case 1:
        data.enforceInterface(DESCRIPTOR);
        // A null binder in the parcel becomes a null callback through asInterface, and the
        // implementation ignores it.
        registerCallback(IControllerCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 2:
        data.enforceInterface(DESCRIPTOR);
        unregisterCallback(IControllerCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 3:
        data.enforceInterface(DESCRIPTOR);
        registerPayCallback(IPayCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 4:
        data.enforceInterface(DESCRIPTOR);
        unregisterPayCallback(IPayCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 5:
        data.enforceInterface(DESCRIPTOR);
        registerConnectionCallback(IConnectionCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 6:
        data.enforceInterface(DESCRIPTOR);
        unregisterConnectionCallback(IConnectionCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 7:
        data.enforceInterface(DESCRIPTOR);
        // The two arrays are read in the order they were written: player first, then order.
        pay(data.createByteArray(), data.createByteArray());
        reply.writeNoException();
        return true;
      case 8:
        data.enforceInterface(DESCRIPTOR);
        // writeNoException must come before the payload, because the caller reads the exception
        // header first and the list after it.
        List playerList = getPlayerList();
        reply.writeNoException();
        reply.writeList(playerList);
        return true;
      default:
        return super.onTransact(code, data, reply, flags);
      }
    }
  }
}
