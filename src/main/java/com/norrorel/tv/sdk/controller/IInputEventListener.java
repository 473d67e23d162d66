package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Game-side input hook. Remote events arrive on the agent's handler thread, local ones from
 * GameController.
 */
public abstract interface IInputEventListener
{
  public abstract boolean onGenericMotionEvent(MotionEvent paramMotionEvent);

  public abstract boolean onKeyEvent(KeyEvent paramKeyEvent);

  public abstract boolean onTouchEvent(MotionEvent paramMotionEvent);
}
