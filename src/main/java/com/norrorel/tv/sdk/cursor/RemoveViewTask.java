/*
 * Detaches the cursor view only while it has a parent, so hide without an earlier show does
 * nothing.
 */
package com.norrorel.tv.sdk.cursor;

final class RemoveViewTask implements Runnable {
   final MouseCursorOverlay overlay;

   RemoveViewTask(MouseCursorOverlay overlay) {
      this.overlay = overlay;
   }

   public final void run() {
      if (overlay.cursorView.getParent() != null) {
         overlay.windowManager.removeView(overlay.cursorView);
      }
   }
}
