package com.norrorel.tv.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract interface INorroRelService
  extends IInterface
{
  public abstract List getPlayerList()
    throws RemoteException;

  public abstract void pay(byte[] player, byte[] order)
    throws RemoteException;

  public abstract void registerCallback(IControllerCallback callback)
    throws RemoteException;

  public abstract void registerConnectionCallback(IConnectionCallback callback)
    throws RemoteException;

  public abstract void registerPayCallback(IPayCallback callback)
    throws RemoteException;

  public abstract void unregisterCallback(IControllerCallback callback)
    throws RemoteException;

  public abstract void unregisterConnectionCallback(IConnectionCallback callback)
    throws RemoteException;

  public abstract void unregisterPayCallback(IPayCallback callback)
    throws RemoteException;
}
