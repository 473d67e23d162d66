/*
 * Draws a mouse cursor and touch markers on a transparent SurfaceView over the screen.
 * setCursorPosition moves the cursor, makes it visible and restarts a 3-second Timer whose
 * HideCursorTask hides it again. handleTouch keeps a map from pointer id to CursorPoint, which
 * onDraw paints as translucent red circles. The cursor is the scaled bitmap or, without one, a
 * white arrow with a smaller black arrow inside it. Other threads change state and call
 * postInvalidate to redraw.
 */
package com.norrorel.tv.sdk.cursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.Timer;

public final class CursorView extends SurfaceView {

   /**
    * Pixel size of the arrow and side of the square the bitmap is scaled to; set it before
    * setCursorBitmap so the bitmap uses it.
    */
   private float cursorSize = 80;
   private float cursorX = 0;
   private float cursorY = 0;
   private Bitmap bitmap;
   private Path arrowPath, outlinePath;
   private Paint paint;
   private Timer hideTimer;
   /**
    * Written by HideCursorTask on the Timer thread and by setCursorPosition, and read in onDraw.
    */
   boolean visible = false;
   /**
    * Keyed by pointer id so pointers keep their markers while others go up or down.
    */
   SparseArray<CursorPoint> pointers = new SparseArray<>();

   public CursorView(Context context) {
      super(context, null, android.R.style.Theme_Translucent);
      paint = new Paint();
      paint.setAntiAlias(true);
      arrowPath = new Path();
      outlinePath = new Path();
      setBackgroundColor(Color.TRANSPARENT);
   }

   // Builds an arrow-shaped cursor with its tip at (x, y).
   private void buildArrowPath(float x, float y, float size) {
      // With size 80, the tip is at (x, y), the next point at (x+42, y+42) since 3*80/4*0.7 is 42,
      // and the last at (x, y+60), giving a 45-degree edge and a vertical edge.
      double angle = Math.PI / 8;
      arrowPath.reset();
      arrowPath.moveTo(x, y);
      arrowPath.lineTo(x + (float)(3 * size / 4 * 0.7), y + (float)(3 * size / 4 * 0.7));
      arrowPath.lineTo(x + (float)(size / 18 * Math.cos(angle) + 3 * size / 4 * Math.cos(angle) * Math.sin(angle)), y + (float)(3 * size / 4 * Math.cos(angle) * Math.cos(angle) - size / 18 * Math.sin(angle)));
      // The tail ends near y+size, offset by size*tan(PI/8); with size 80 this point is about
      // (x+37.2, y+78.3).
      arrowPath.lineTo(x + (float)(size / 18 * Math.cos(angle) + size * Math.tan(angle)), y + (float)(size - size / 18 * Math.sin(angle)));
      arrowPath.lineTo(x + (float)(size * Math.tan(angle) - size / 18 * Math.cos(angle)), y + (float)(size + size / 18 * Math.sin(angle)));
      arrowPath.lineTo(x + (float)(3 * size / 4 * Math.cos(angle) * Math.sin(angle) - size / 18 * Math.cos(angle)), y + (float)(3 * size / 4 * Math.cos(angle) * Math.cos(angle) + size / 18 * Math.sin(angle)));
      arrowPath.lineTo(x, y + 3 * size / 4);
      arrowPath.close();
   }

   public final float getCursorX() {
      return cursorX;
   }

   public final float getCursorY() {
      return cursorY;
   }

   public final void setCursorPosition(float x, float y) {
      // Cancelling first makes each move restart the 3000 ms countdown instead of adding another
      // pending hide.
      if (hideTimer != null) {
         hideTimer.cancel();
         hideTimer = null;
      }

      visible = true;
      cursorX = x;
      cursorY = y;
      postInvalidate();
      if (hideTimer == null) {
         hideTimer = new Timer();
         // A fresh Timer is needed because a cancelled Timer cannot schedule again.
         hideTimer.schedule(new HideCursorTask(this), 3000);
      }
   }

   public final void setCursorSize(float size) {
      cursorSize = size;
   }

   public final void setCursorBitmap(Bitmap bitmap) {
      this.bitmap = bitmap;
      // Scaled to a square of rounded cursorSize; with size 40*density and density 1.5 the bitmap
      // becomes 60 by 60.
      this.bitmap = Bitmap.createScaledBitmap(this.bitmap, Math.round(cursorSize), Math.round(cursorSize), true);
   }

   public final void handleTouch(MotionEvent event) {
      int count = event.getPointerCount();
      int pointerId;
      switch (event.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN:
            // Only the first pointer exists at ACTION_DOWN, so index 0 is the one to record.
            pointers.put(event.getPointerId(0), new CursorPoint(event.getX(), event.getY()));
            break;
         case MotionEvent.ACTION_UP:
            pointers.remove(event.getPointerId(0));
            break;
         case MotionEvent.ACTION_POINTER_DOWN:
            // Every current pointer is put again, replacing earlier CursorPoint objects with fresh
            // positions.
            for (int i = 0; i < count; i++) {
               pointerId = event.getPointerId(i);
               pointers.put(pointerId, new CursorPoint(event.getX(i), event.getY(i)));
            }
            break;
         case MotionEvent.ACTION_POINTER_UP:
            // getActionIndex gives the index of the pointer that lifted, so only its marker is
            // dropped.
            pointers.remove(event.getPointerId(event.getActionIndex()));
            break;
         case MotionEvent.ACTION_CANCEL:
            for (int i = 0; i < count; i++) {
               pointerId = event.getPointerId(i);
               pointers.remove(pointerId);
            }
            break;
         case MotionEvent.ACTION_MOVE:
            for (int i = 0; i < count; i++) {
               // Ids never recorded by a down event are skipped.
               CursorPoint point = pointers.get(event.getPointerId(i));
               if (point != null) {
                  point.x = event.getX(i);
                  point.y = event.getY(i);
               }
            }
            break;
         default:
            break;
      }
      postInvalidate();
   }

   protected final void onDraw(Canvas canvas) {
      // CLEAR mode wipes the whole surface each frame, so the old cursor and markers leave no
      // trail.
      canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      if (visible) {
         if (bitmap != null) {
            canvas.drawBitmap(bitmap, cursorX, cursorY, paint);
         } else {
            paint.setARGB(255, 255, 255, 255);
            buildArrowPath(cursorX, cursorY, cursorSize);
            canvas.drawPath(arrowPath, paint);
            paint.setARGB(255, 0, 0, 0);
            // The black arrow is offset by (2, 5) and 6 pixels smaller, so a white edge shows
            // around it.
            buildArrowPath(cursorX + 2, cursorY + 5, cursorSize - 6);
            canvas.drawPath(arrowPath, paint);
         }
      }

      // Alpha 100 of 255 makes the 20-pixel red markers translucent.
      paint.setARGB(100, 255, 0, 0);
      for (int i = 0; i < pointers.size(); i++) {
         CursorPoint point = pointers.valueAt(i);
         canvas.drawCircle(point.x, point.y, 20, paint);
      }
      paint.setARGB(255, 0, 0, 0);
      super.onDraw(canvas);
   }
}
