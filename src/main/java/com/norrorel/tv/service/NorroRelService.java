/*
 * NorroRelService is the bound Android service at the centre of the relay. onCreate publishes this
 * package's service priority, registers the stop and pay receivers, starts the event dispatcher
 * with GameEventRelay as its listener, starts the native layer and sends it the screen size.
 * Clients bind through NorroRelBinder and add callbacks to the three shared lists, which
 * GameEventRelay then broadcasts to. On each start request the service looks up another published
 * service and, if that one has a lower priority, hands over to it and ends its own process.
 */
package com.norrorel.tv.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.util.DisplayMetrics;
import android.util.Log;

import com.norrorel.tv.service.core.EventDispatcher;
import com.norrorel.tv.service.core.NorroRelNative;
import com.norrorel.tv.service.core.IEventMessageListener;
import com.norrorel.tv.service.protocol.MsgTVDeviceInfoProto;

public class NorroRelService extends Service {
	/**
	 * These lists are package-private because NorroRelBinder adds and removes entries and
	 * GameEventRelay broadcasts over them. RemoteCallbackList drops a callback when its client
	 * process dies.
	 */
	final RemoteCallbackList<IControllerCallback> controllerCallbacks = new RemoteCallbackList<>();
	final RemoteCallbackList<IConnectionCallback> connectionCallbacks = new RemoteCallbackList<>();
	final RemoteCallbackList<IPayCallback> payCallbacks = new RemoteCallbackList<>();
	private BroadcastReceiver payReceiver = new PayReceiver(this);
	private IEventMessageListener eventListener = new GameEventRelay(this);
	private INorroRelService binder = new NorroRelBinder(this);
	private EventDispatcher eventDispatcher;
	private BroadcastReceiver stopReceiver = new StopServiceReceiver(this);

	public IBinder onBind(Intent intent) {
		Log.e("test", "------onBind()-----");
		return this.binder.asBinder();
	}

	public void onCreate() {
		Log.e("test", "------onCreate()-----");
		ServiceDescriptor current = new ServiceDescriptor();
		current.setPackageName(getPackageName());
		current.setName("com.norrorel.tv.service.NorroRelService");
		// This service advertises the same value that onStartCommand compares against, so any
		// other service found with a lower number takes over from this one.
		current.setPriority(999999999);
		// Shared with other apps so they can compare service priorities
		SharedPreferences prefs = this.getSharedPreferences(current.getPackageName() + "_public_info",
				MODE_WORLD_READABLE | MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("service_priority", current.getPriority());
		editor.putString("service_name", current.getName());
		editor.putString("package_name", current.getPackageName());
		editor.commit();
		// Both receivers are registered before the dispatcher starts and are removed again in
		// onDestroy; a receiver still registered when the service is destroyed is reported as
		// leaked.
		this.registerReceiver(this.stopReceiver, new IntentFilter("com.norrorel.tv.sdk.action.STOPSERVICE"));
		this.registerReceiver(this.payReceiver, new IntentFilter("com.norrorel.tv.sdk.action.PayActivity"));
		this.eventDispatcher = new EventDispatcher();
		this.eventDispatcher.setListener(this.eventListener);
		// The listener has to be set before startListening, so that the first message already
		// reaches GameEventRelay.
		this.eventDispatcher.startListening();
		NorroRelNative.nativeInit(this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		MsgTVDeviceInfoProto.MsgTVDeviceInfo.Builder deviceInfo = MsgTVDeviceInfoProto.MsgTVDeviceInfo.newBuilder();
		deviceInfo.setWidth(metrics.widthPixels);
		deviceInfo.setHeight(metrics.heightPixels);
		// Screen width and height in pixels, taken from this device's display metrics, are packed
		// into a protobuf message and passed to native code as bytes.
		NorroRelNative.nativeSetTVDeviceInfo(deviceInfo.build().toByteArray());
		super.onCreate();
	}

	public void onDestroy() {
		Log.e("test", "------onDestroy()-----");
		// Undoes onCreate: both receivers are removed and the dispatcher stops. The native layer
		// gets no shutdown call here.
		unregisterReceiver(stopReceiver);
		unregisterReceiver(payReceiver);
		this.eventDispatcher.stopListening();
		super.onDestroy();
	}

	public void onRebind(Intent intent) {
		Log.e("test", "------onRebind()-----");
		super.onRebind(intent);
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("test", "------onStartCommand()-----" + flags + ", startId=" + startId);
		ServiceDescriptor service = ServiceFinder.findService(this);
		// A null result means no other service was found, and this one keeps running. For example,
		// a found priority of 5 is below 999999999, so that service is started by explicit
		// component; a found priority of 999999999 leaves this one running.
		if ((service != null) && (service.getPriority() < 999999999)) {
			Intent serviceIntent = new Intent("com.norrorel.tv.service.action.NorroRelService");
			serviceIntent.setComponent(new ComponentName(service.getPackageName(), service.getName()));
			startService(serviceIntent);
			// Ends this process right after asking the other service to start, so
			// super.onStartCommand below is reached only when no handover happens.
			Process.killProcess(Process.myPid());
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public boolean onUnbind(Intent intent) {
		Log.e("test", "------onUnbind()-----");
		return super.onUnbind(intent);
	}
}
