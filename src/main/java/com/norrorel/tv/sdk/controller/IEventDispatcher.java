/*
 * Forwarding contract for key, touch and generic motion events; each method returns true when the
 * event was consumed.
 */
package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IEventDispatcher
{
  boolean dispatchGenericMotionEvent(MotionEvent event);

  boolean dispatchKeyEvent(KeyEvent event);

  boolean dispatchTouchEvent(MotionEvent event);
}
