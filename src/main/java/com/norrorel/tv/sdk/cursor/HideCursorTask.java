/*
 * Hides the cursor when the delay from setCursorPosition ends; it runs on the Timer thread, so it
 * redraws with postInvalidate.
 */
package com.norrorel.tv.sdk.cursor;

import java.util.TimerTask;

final class HideCursorTask extends TimerTask {
   final CursorView cursorView;

   HideCursorTask(CursorView cursorView) {
      this.cursorView = cursorView;
   }

   public final void run() {
      cursorView.visible = false;
      cursorView.postInvalidate();
   }
}
