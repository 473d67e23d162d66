/*
 * Posted for touchscreen events while an input listener is set; when run, it only null-checks the
 * agent's context and reads it into a local.
 */
package com.norrorel.tv.sdk.controller;

import android.content.Context;

final class ContextCheckTask
  implements Runnable
{
  final ControllerCallback owner;

  ContextCheckTask(ControllerCallback owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if (owner.agent.context != null) {
      Context context = owner.agent.context;
    }
  }
}
