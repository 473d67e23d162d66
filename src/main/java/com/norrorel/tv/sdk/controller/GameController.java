/*
 * Public entry point that ties a host context to the controller service and the on-screen mouse
 * cursor. Remote events arrive through ControllerAgent and go to the listener set here. Cursor
 * gestures come back through the MouseListener methods and are replayed into the activity as
 * synthetic touches. Hosts call resume and pause around their own lifecycle and destroy once at
 * the end.
 */
package com.norrorel.tv.sdk.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.norrorel.tv.sdk.NorroRelConfig;
import com.norrorel.tv.sdk.cursor.MouseCursorOverlay;
import com.norrorel.tv.sdk.cursor.MouseListener;

import java.lang.reflect.InvocationTargetException;

public class GameController implements MouseListener,IEventDispatcher{
	private IInputEventListener inputListener;
	private ControllerAgent agent;
	private Context context;

	public GameController(Context context) {
		this.context = context;
		agent = new ControllerAgent(context);
		MouseCursorOverlay.getInstance().init(context);
	    // Only an Activity context gets tracked, and that is what lets a controller back key
	    // finish it.
	    ActivityStack.getInstance().track(this.context);
		// With a channel name configured, the pay agent is looked up by name through reflection.
		// If the class or a method is missing, or the call fails, the exception is printed and
		// construction continues.
		if(NorroRelConfig.getChannelName()!=null){
			try {
				Class.forName("tv.norrorel.pay.GHPayAgent").getMethod("init",Context.class).invoke(Class.forName("tv.norrorel.pay.GHPayAgent").getMethod("getInstance").invoke(null),context);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void destroy() {
		if(NorroRelConfig.getChannelName()!=null){
			try {
				Class.forName("tv.norrorel.pay.GHPayAgent").getMethod("destroy").invoke(Class.forName("tv.norrorel.pay.GHPayAgent").getMethod("getInstance").invoke(null));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Disconnecting clears the agent's client, so the controller cannot be resumed after
		// destroy.
		agent.disconnect();
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		// Returns false when no listener is set, letting the host fall back to its default
		// handling.
		return inputListener != null ? inputListener
				.onGenericMotionEvent(event) : false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return inputListener != null ? inputListener.onKeyEvent(event)
				: false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return inputListener != null ? inputListener
				.onTouchEvent(event) : false;
	}

	@Override
	public void onMotionEvent(MotionEvent event) {
		// Events are dropped for non-Activity contexts, since only an Activity can take dispatched
		// touches.
		if(context != null && context instanceof Activity) {
			((Activity)context).dispatchTouchEvent(event);
		}
	}

    @Override
	public void onMouseClicked(float x, float y, float density) {
    	Log.e("test","onMouseClicked:"+x+", "+y);
    	if(context != null && context instanceof Activity) {
    		Log.e("test","in ---- onMouseClicked:"+x+", "+y);
    		Activity activity = (Activity)context;
    		// A new Handler binds to the calling thread's looper, so the click replays after the
    		// current callback returns; that thread needs a Looper.
    		new Handler().post(
    				new MouseClickTask(this, x, y, activity));
    	}
	}

	@Override
	public void onMouseDown(float x, float y) {
		if(context != null && context instanceof Activity) {
    		Activity activity = (Activity)context;
    		new Handler().post(
    				new MouseDownTask(this, x, y, activity));
    	}
	}

	@SuppressLint("NewApi")
	@Override
	public void onMouseMove(float x, float y) {
		if(context != null && context instanceof Activity) {
    		Activity activity = (Activity)context;
    		new Handler().post(
    				new MouseMoveTask(this, x, y, activity));
    	}
	}

	@Override
	public void onMouseUp(float x, float y) {
		if(context != null && context instanceof Activity) {
    		Activity activity = (Activity)context;
    		new Handler().post(
    				new MouseUpTask(this, x, y, activity));
    	}
	}

	public void pause() {
		MouseCursorOverlay.getInstance().hide();
		// Stops remote callbacks but keeps the service binding, which resume reuses.
		agent.unregister();
	}

	public void resume() {
		agent.register();
		// Setting this controller on every resume makes the shared overlay send gestures to the
		// most recently resumed controller.
		MouseCursorOverlay.getInstance().setMouseListener(this);
		MouseCursorOverlay.getInstance().show();
	}

	public void setInputEventListener(IInputEventListener listener) {
		inputListener = listener;
		// The agent keeps its own copy because ControllerCallback checks agent.inputListener
		// before posting remote events.
		agent.inputListener = listener;
	}

	public void setSensorEventListener(ISensorEventListener listener) {
		agent.sensorListener = listener;
	}

	
}
