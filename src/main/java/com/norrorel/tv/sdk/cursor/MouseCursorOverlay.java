/*
 * Singleton that owns the cursor view, its full-screen window params and the mouse state, and
 * routes incoming MotionEvents. init must run before dispatchEvent, show or hide, which use
 * cursorView and windowManager. show and hide post AddViewTask and RemoveViewTask to attach or
 * detach the view. dispatchEvent sends coarse touch events to CursorView as markers and to the
 * listener; other events go to MouseEventTask, which moves the cursor and reports mouse actions.
 * Fields are package-visible so those tasks can read and update them.
 */
package com.norrorel.tv.sdk.cursor;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import java.io.IOException;
import java.io.InputStream;

public final class MouseCursorOverlay {

   CursorView cursorView;
   WindowManager windowManager;
   LayoutParams layoutParams;
   Resources resources;
   float density;
   private Bitmap cursorBitmap;
   MouseListener listener;
   /**
    * Last raw position and press time of the current gesture, updated by MouseEventTask.
    */
   float downX, downY;
   long downTime;

   private static MouseCursorOverlay instance;
   /**
    * Created on the thread that first calls getInstance, which must have a Looper; show posts to
    * it.
    */
   private Handler handler = new Handler();

   private MouseCursorOverlay() {
   }

   public static final MouseCursorOverlay getInstance() {
      if (instance == null) {
         instance = new MouseCursorOverlay();
      }
      return instance;
   }

   public final void setCursorBitmap(Bitmap bitmap) {
      cursorBitmap = bitmap;
      if (cursorView != null) {
         cursorView.setCursorBitmap(bitmap);
      }
   }

   public final void init(Context context) {
      // Runs once; later calls keep the first view, params and density.
      if (cursorView == null) {
         windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
         layoutParams = new LayoutParams();
         layoutParams.type = LayoutParams.TYPE_PHONE;
         // FLAG_NOT_TOUCHABLE lets touches pass through to windows below, and FLAG_NOT_FOCUSABLE
         // keeps key focus off the overlay.
         layoutParams.flags = LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON | LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE;
         layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

         cursorView = new CursorView(context.getApplicationContext());
         resources = context.getResources();
         DisplayMetrics displayMetrics = resources.getDisplayMetrics();
         density = displayMetrics.density;
         // The window covers the whole display, so cursor coordinates are screen pixels.
         layoutParams.width = displayMetrics.widthPixels;
         layoutParams.height = displayMetrics.heightPixels;

         // 40 density-independent pixels; with density 2.0 the cursor is 80 pixels.
         cursorView.setCursorSize(40 * density);
         AssetManager assetManager = resources.getAssets();
         try (InputStream inputStream = assetManager.open("mouse_cursor.png")) {
            cursorBitmap = BitmapFactory.decodeStream(inputStream);
         } catch (IOException e) {
            e.printStackTrace();
         }

         // Without the asset the view keeps drawing the arrow path.
         if (cursorBitmap != null)
            cursorView.setCursorBitmap(cursorBitmap);
      }
   }

   public final void dispatchEvent(MotionEvent event) {
      // Coarse precision means touch input; anything else moves the cursor.
      if (event.getXPrecision() > 10 && event.getYPrecision() > 10) {
         // The marker update runs later on the view's queue, while the listener gets the event at
         // once.
         cursorView.post(new DispatchTouchTask(this, event));
         if (listener != null) {
            listener.onMotionEvent(event);
         }
      } else {
         Log.e("dt", "action: " + event.getAction() + " count:" + event.getPointerCount());
         Log.e("dt", "width: " + event.getXPrecision() + ", height:" + event.getYPrecision());
         cursorView.post(new MouseEventTask(this, event));
      }
   }

   public final void setMouseListener(MouseListener listener) {
      this.listener = listener;
   }

   public final void show() {
      handler.post(new AddViewTask(this));
   }

   public final void hide() {
      cursorView.post(new RemoveViewTask(this));
   }
}
