/*
 * Adds the shared cursor view to the window with the overlay's params, skipping the add when it
 * already has a parent so repeated show calls add it once.
 */
package com.norrorel.tv.sdk.cursor;

final class AddViewTask implements Runnable {
   final MouseCursorOverlay overlay;

   AddViewTask(MouseCursorOverlay overlay) {
      this.overlay = overlay;
   }

   public final void run() {
      if (overlay.cursorView.getParent() == null) {
         overlay.windowManager.addView(overlay.cursorView, overlay.layoutParams);
      }
   }
}
