/*
 * Process-wide entry point for starting, binding and unbinding the game service. Every intent
 * passes through target, which copies it and sets its destination from ServiceFinder's choice.
 * That choice is made again on each call, so a service installed or removed later is picked up by
 * the next call.
 */
package com.norrorel.tv.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Starts and binds the game service for the sdk. Callers hand it bare intents, so each one is
 * pointed at the service that should run: the one ServiceFinder finds, else this package's own.
 */
public final class NorroRelServiceClient {
	private static NorroRelServiceClient instance;
	private final Context context;

	private NorroRelServiceClient(Context context) {
		// Holding only the application context keeps the singleton from retaining the activity or
		// service that first asked for it.
		this.context = context.getApplicationContext();
	}

	/**
	 * Contexts from later callers are ignored; the first one fixes the context for the life of the
	 * process.
	 */
	public static synchronized NorroRelServiceClient getInstance(Context context) {
		if (instance == null) {
			instance = new NorroRelServiceClient(context);
		}
		return instance;
	}

	public final ComponentName startService(Intent intent) {
		return context.startService(target(intent));
	}

	public final boolean bindService(ServiceConnection connection, Intent intent) {
		return context.bindService(target(intent), connection, Context.BIND_AUTO_CREATE);
	}

	public final void unbindService(ServiceConnection connection) {
		context.unbindService(connection);
	}

	public final Intent target(Intent intent) {
		// The copy leaves the caller's intent unchanged, so it can be reused.
		Intent target = new Intent(intent);
		ServiceDescriptor service = ServiceFinder.findService(context);
		if (service != null) {
			target.setComponent(new ComponentName(service.getPackageName(), service.getName()));
		} else {
			target.setClass(context, NorroRelService.class);
		}
		return target;
	}
}
