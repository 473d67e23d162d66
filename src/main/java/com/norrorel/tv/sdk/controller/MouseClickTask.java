/*
 * Replays a full single-finger tap at one point into the activity: a down, three moves at the same
 * point, then an up. All five use pointer id 0 and the touchscreen source. Each event is built
 * from freshly filled pointer arrays, dispatched, and recycled before the next one is built.
 * GameController posts this from onMouseClicked, so the whole sequence runs on that handler's
 * thread.
 */
package com.norrorel.tv.sdk.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

final class MouseClickTask implements Runnable {
	final GameController controller;
	private final float x;
	private final float y;
	private final Activity activity;
	MouseClickTask(GameController controller, float x,float y, Activity activity) {
		this.controller = controller;
		this.x=x;
		this.y=y;
		this.activity=activity;
	}

	@SuppressLint("NewApi")
	public final void run() {
		// One pointer, so each array holds a single entry at index 0.
		int pointerCount = 1;
		PointerProperties[] pp = new PointerProperties[pointerCount];
		PointerCoords[] pc = new PointerCoords[pointerCount];
		for (int i = 0; i < pointerCount; i++) {
			pp[i] = new PointerProperties();
			// Keeping id 0 in every event lets receiving views treat the five events as one
			// pointer's gesture.
			pp[i].id = 0;
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].orientation = 0.0F;
			pc[i].pressure = 0.0F;
			pc[i].size = 0.0F;
			pc[i].toolMajor = 0.0F;
			pc[i].toolMinor = 0.0F;
			pc[i].touchMajor = 0.0F;
			pc[i].touchMinor = 0.0F;
			// Coordinates come unchanged from the cursor callback.
			pc[i].x = this.x;
			pc[i].y = this.y;
		}
		// Each event in this sequence takes a fresh uptime as both its down time and its event time.
		MotionEvent me = MotionEvent.obtain(
				SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, pointerCount, pp, pc, 0, 0,
				0.0F, 0.0F, 100, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		// The activity handles the event before dispatchTouchEvent returns, so recycling right
		// after is allowed.
		activity.dispatchTouchEvent(me);
		Log.e("test","in ---- onMouseClicked: down"+me);
		// Recycling returns the event to the pool; me is reassigned below before any further use.
		me.recycle();
		
		for (int i = 0; i < pointerCount; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = 0;
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].orientation = 0.0F;
			pc[i].pressure = 0.0F;
			pc[i].size = 0.0F;
			pc[i].toolMajor = 0.0F;
			pc[i].toolMinor = 0.0F;
			pc[i].touchMajor = 0.0F;
			pc[i].touchMinor = 0.0F;
			pc[i].x = this.x;
			pc[i].y = this.y;
		}
		// The moves keep x and y equal to the down point, so the pointer never travels and the
		// gesture stays a tap.
		me = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, pointerCount,
				pp, pc, 0, 0, 0.0F, 0.0F, 100, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		activity.dispatchTouchEvent(me);
		Log.e("test","in ---- onMouseClicked: down"+me);
		me.recycle();
		
		for (int i = 0; i < pointerCount; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = 0;
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].orientation = 0.0F;
			pc[i].pressure = 0.0F;
			pc[i].size = 0.0F;
			pc[i].toolMajor = 0.0F;
			pc[i].toolMinor = 0.0F;
			pc[i].touchMajor = 0.0F;
			pc[i].touchMinor = 0.0F;
			pc[i].x = this.x;
			pc[i].y = this.y;
		}
		// After the arrays come meta state 0, button state 0, x and y precision 0, device id 100,
		// edge flags 0, the source, and flags 0.
		me = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, pointerCount,
				pp, pc, 0, 0, 0.0F, 0.0F, 100, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		activity.dispatchTouchEvent(me);
		Log.e("test","in ---- onMouseClicked: down"+me);
		me.recycle();
		
		for (int i = 0; i < pointerCount; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = 0;
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].orientation = 0.0F;
			pc[i].pressure = 0.0F;
			pc[i].size = 0.0F;
			pc[i].toolMajor = 0.0F;
			pc[i].toolMinor = 0.0F;
			pc[i].touchMajor = 0.0F;
			pc[i].touchMinor = 0.0F;
			pc[i].x = this.x;
			pc[i].y = this.y;
		}
		// This third move repeats the second one, but it still gets its own uptime.
		me = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, pointerCount,
				pp, pc, 0, 0, 0.0F, 0.0F, 100, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		activity.dispatchTouchEvent(me);
		Log.e("test","in ---- onMouseClicked: down"+me);
		me.recycle();
		for (int i = 0; i < pointerCount; i++) {
			pp[i] = new PointerProperties();
			pp[i].id = 0;
			pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[i] = new PointerCoords();
			pc[i].orientation = 0.0F;
			pc[i].pressure = 0.0F;
			pc[i].size = 0.0F;
			pc[i].toolMajor = 0.0F;
			pc[i].toolMinor = 0.0F;
			pc[i].touchMajor = 0.0F;
			pc[i].touchMinor = 0.0F;
			pc[i].x = this.x;
			pc[i].y = this.y;
		}
		// The up at the same point closes the gesture, so views that saw the down can register a
		// click.
		me = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, pointerCount, pp,
				pc, 0, 0, 0.0F, 0.0F, 100, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
		activity.dispatchTouchEvent(me);
		me.recycle();
	}
}
