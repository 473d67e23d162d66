/*
 * Dispatches one synthetic ACTION_MOVE at the cursor point into the activity. It uses pointer id
 * 0, the finger tool and the touchscreen source, so it continues the pointer that MouseDownTask
 * started.
 */
package com.norrorel.tv.sdk.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

final class MouseMoveTask implements Runnable {
	final GameController controller;
	private final float x;
	private final float y;
	private final Activity activity;
	MouseMoveTask(GameController controller, float x,float y, Activity activity) {
		this.controller = controller;
		this.x=x;
		this.y=y;
		this.activity=activity;
	}

	@SuppressLint("NewApi")
	public final void run() {
		int pointerCount = 1;
		PointerProperties[] pp = new PointerProperties[pointerCount];
		PointerCoords[] pc = new PointerCoords[pointerCount];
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
		// Down time is the uptime when this task runs, not the down time of the preceding
		// MouseDownTask event.
		MotionEvent me = MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, pointerCount,
				pp, pc, 0, 0, 0.0F, 0.0F, 100, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
		activity.dispatchTouchEvent(me);
		// Recycled right after dispatch; every move builds a new event.
		me.recycle();
		
	}
}
