package com.norrorel.tv.service;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IConnectionCallback
  extends IInterface
{
  public abstract void onConnected(byte[] data)
    throws RemoteException;

  public abstract void onDisconnected(byte[] data)
    throws RemoteException;
}
