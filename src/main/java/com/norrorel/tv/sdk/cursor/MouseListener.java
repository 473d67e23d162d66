/*
 * Callbacks from MouseCursorOverlay: raw touch events, plus clicks, presses, releases and moves at
 * the cursor's pixel position.
 */
package com.norrorel.tv.sdk.cursor;

import android.view.MotionEvent;

public interface MouseListener {

	void onMotionEvent(MotionEvent ev);
	
	void onMouseClicked(float x, float y, float density);
	
	void onMouseDown(float x, float y);

	void onMouseUp(float x, float y);
	
	void onMouseMove(float x, float y);
}
