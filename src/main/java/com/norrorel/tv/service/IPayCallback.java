package com.norrorel.tv.service;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IPayCallback
  extends IInterface
{
  public abstract void onFailed(byte[] data)
    throws RemoteException;

  public abstract void onSuccess(byte[] data)
    throws RemoteException;
}
