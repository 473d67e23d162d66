package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;

/**
 * Runs on the agent's handler thread. inputListener was non-null when the task was posted.
 */
final class KeyEventTask
  implements Runnable
{
  private final KeyEvent event;
  final ControllerCallback owner;

  KeyEventTask(ControllerCallback paramControllerCallback, KeyEvent paramKeyEvent)
  {
    this.owner = paramControllerCallback;
    this.event = paramKeyEvent;
  }

  public final void run()
  {
    owner.agent.inputListener.onKeyEvent(this.event);
  }
}
