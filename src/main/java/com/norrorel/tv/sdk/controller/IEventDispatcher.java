package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Implemented by GameController. Each method returns the listener's result, or false when there is
 * none.
 */
public abstract interface IEventDispatcher
{
  public abstract boolean dispatchGenericMotionEvent(MotionEvent paramMotionEvent);

  public abstract boolean dispatchKeyEvent(KeyEvent paramKeyEvent);

  public abstract boolean dispatchTouchEvent(MotionEvent paramMotionEvent);
}
