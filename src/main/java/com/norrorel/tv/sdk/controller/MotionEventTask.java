/*
 * Moves a non-touchscreen motion event onto the agent's handler thread and delivers it as a
 * generic motion event to the listener read at run time.
 */
package com.norrorel.tv.sdk.controller;

import android.view.MotionEvent;

final class MotionEventTask
  implements Runnable
{
  private final MotionEvent event;
  final ControllerCallback owner;

  MotionEventTask(ControllerCallback owner, MotionEvent event)
  {
    this.owner = owner;
    this.event = event;
  }

  public final void run()
  {
    owner.agent.inputListener.onGenericMotionEvent(this.event);
  }
}
