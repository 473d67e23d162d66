/*
 * Turns non-touch motion events into cursor movement and mouse callbacks, running on the cursor
 * view's queue and doing nothing while the view is not attached. The last raw position is kept in
 * the overlay, so each move adds only the change since the previous event.
 */
package com.norrorel.tv.sdk.cursor;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class MouseEventTask implements Runnable {
   final MouseCursorOverlay overlay;
   private final MotionEvent event;

   MouseEventTask(MouseCursorOverlay overlay, MotionEvent event) {
      this.overlay = overlay;
      this.event = event;
   }

   public final void run() {
      if (overlay.cursorView != null && overlay.cursorView.getParent() != null) {
         int pointerCount = event.getPointerCount();
         switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
               // Start point for relative moves and the press time used for click timing.
               overlay.downX = event.getRawX();
               overlay.downY = event.getRawY();
               overlay.downTime = SystemClock.uptimeMillis();
               break;
            case MotionEvent.ACTION_POINTER_DOWN:
               // Presses and releases are reported at the cursor position, not at the finger.
               if (overlay.listener != null) {
                  overlay.listener.onMouseDown(overlay.cursorView.getCursorX(), overlay.cursorView.getCursorY());
               }
               break;
            case MotionEvent.ACTION_UP:
               // A short press counts as a click.
               long duration = SystemClock.uptimeMillis() - overlay.downTime;
               // Durations 1 to 149 ms count; down at 1000 and up at 1120 gives 120 and a click,
               // while 150 or 0 gives none.
               if (duration >= 1 && duration < 150 && overlay.listener != null) {
                  overlay.listener.onMouseClicked(overlay.cursorView.getCursorX(), overlay.cursorView.getCursorY(), overlay.density);
               }
               break;
            case MotionEvent.ACTION_POINTER_UP:
               if (overlay.listener != null) {
                  overlay.listener.onMouseUp(overlay.cursorView.getCursorX(), overlay.cursorView.getCursorY());
               }
               break;
            case MotionEvent.ACTION_MOVE:
               // Change since the previous event; last raw x 300 and now 312 moves the cursor 12
               // pixels right.
               int deltaX = Math.round(event.getRawX() - overlay.downX);
               int deltaY = Math.round(event.getRawY() - overlay.downY);
               // Move callbacks are reported only while more than one pointer is down.
               if (overlay.listener != null && pointerCount > 1) {
                  overlay.listener.onMouseMove(overlay.cursorView.getCursorX(), overlay.cursorView.getCursorY());
               }

               DisplayMetrics metrics = overlay.resources.getDisplayMetrics();
               float cursorX = overlay.cursorView.getCursorX();
               float cursorY = overlay.cursorView.getCursorY();
               cursorX += deltaX;
               cursorY += deltaY;
               // Clamped to 0 through width minus 4; on a 1920-pixel-wide display x stops at 1916.
               if (cursorX < 0) {
                  cursorX = 0;
               } else if (cursorX > metrics.widthPixels - 4) {
                  cursorX = metrics.widthPixels - 4;
               }

               if (cursorY < 0) {
                  cursorY = 0;
               } else if (cursorY > metrics.heightPixels - 4) {
                  cursorY = metrics.heightPixels - 4;
               }

               // This also shows the cursor and restarts its hide timer.
               overlay.cursorView.setCursorPosition(cursorX, cursorY);
               // Resetting the base makes the next move relative to this event.
               overlay.downX = event.getRawX();
               overlay.downY = event.getRawY();
               break;
         }
      }
   }
}
