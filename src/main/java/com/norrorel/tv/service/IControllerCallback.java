package com.norrorel.tv.service;

import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract interface IControllerCallback
  extends IInterface
{
  public abstract void onKeyEvent(KeyEvent keyEvent)
    throws RemoteException;

  public abstract void onMotionEvent(MotionEvent motionEvent)
    throws RemoteException;

  public abstract void onSensorEvent(byte[] data)
    throws RemoteException;
}
