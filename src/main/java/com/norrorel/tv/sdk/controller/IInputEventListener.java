/*
 * Receives key, touch and generic motion events; GameController's dispatch methods pass back each
 * result.
 */
package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IInputEventListener
{
  boolean onGenericMotionEvent(MotionEvent event);

  boolean onKeyEvent(KeyEvent event);

  boolean onTouchEvent(MotionEvent event);
}
