/*
 * Moves a remote key event onto the agent's handler thread for the input listener. The listener is
 * read when the task runs, and its result is ignored.
 */
package com.norrorel.tv.sdk.controller;

import android.view.KeyEvent;

final class KeyEventTask
  implements Runnable
{
  private final KeyEvent event;
  final ControllerCallback owner;

  KeyEventTask(ControllerCallback owner, KeyEvent event)
  {
    this.owner = owner;
    this.event = event;
  }

  public final void run()
  {
    owner.agent.inputListener.onKeyEvent(this.event);
  }
}
