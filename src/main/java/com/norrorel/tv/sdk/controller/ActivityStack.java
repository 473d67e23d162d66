/*
 * Keeps one process-wide list of tracked activities so a single call can finish them all and end
 * the process. GameController tracks its context, and the back-key path in ControllerCallback
 * calls finishAll.
 */
package com.norrorel.tv.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
	private static ActivityStack instance;
	private List<Activity> activities = new ArrayList<>();
	
	private ActivityStack() {
	}
	
	static ActivityStack getInstance() {
		if(instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	final void track(Context context) {
		if(context != null && context instanceof Activity) {
			Activity activity = (Activity)context;
			// The contains check keeps each activity once, so tracking the same context twice adds
			// nothing.
			if(!activities.contains(activity)) {
				activities.add(activity);
			}
		}
	}
	
	final void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
        activities.clear(); 
        // Killing the process comes last, so the finish calls and the clear have already run.
        Process.killProcess(Process.myPid());
	}
	
}
