/*
 * Mutable position of one touch pointer; CursorView updates x and y in place on move events.
 */
package com.norrorel.tv.sdk.cursor;

final class CursorPoint {
   float x, y;

   public CursorPoint(float x, float y) {
      this.x = x;
      this.y = y;
   }
}
