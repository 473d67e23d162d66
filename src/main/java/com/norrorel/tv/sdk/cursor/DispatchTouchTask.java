/*
 * Runs handleTouch with the stored event on the cursor view's message queue, which post uses.
 */
package com.norrorel.tv.sdk.cursor;

import android.view.MotionEvent;

final class DispatchTouchTask implements Runnable {
   final MouseCursorOverlay overlay;
   private final MotionEvent event;

   DispatchTouchTask(MouseCursorOverlay overlay, MotionEvent event) {
      this.overlay = overlay;
      this.event = event;
   }

   public final void run() {
      overlay.cursorView.handleTouch(this.event);
   }
}
