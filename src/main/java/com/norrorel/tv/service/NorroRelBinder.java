/*
 * NorroRelBinder is the service-side implementation of INorroRelService. Callback registration and
 * removal go to the three RemoteCallbackLists held by the owning NorroRelService, where
 * GameEventRelay later reads them. Payments and the player list are passed straight to the native
 * layer. Calls arrive on Binder threads; the shared state is kept thread-safe by
 * RemoteCallbackList, not by locking here.
 */
package com.norrorel.tv.service;

import android.util.Log;

import com.norrorel.tv.service.core.NorroRelNative;

import java.util.List;

final class NorroRelBinder extends INorroRelService.Stub {
	final NorroRelService service;

	NorroRelBinder(NorroRelService service) {
		this.service = service;
	}

	/**
	 * Returns whatever the native call returns, with no copying or filtering.
	 */
	public final List getPlayerList() {
		return NorroRelNative.nativeGetPlayerList();
	}

	public final void pay(byte[] player, byte[] order) {
		NorroRelNative.nativePay(player, order);
	}

	public final void registerCallback(IControllerCallback callback) {
		// Null callbacks are dropped silently in every register and unregister method, so a client
		// that passes null gets no error.
		if (callback != null) {
			this.service.controllerCallbacks
					.register(callback);
		}
	}

	public final void registerConnectionCallback(
			IConnectionCallback callback) {
		if (callback != null) {
			this.service.connectionCallbacks
					.register(callback);
		}
	}

	public final void registerPayCallback(IPayCallback callback) {
		if (callback != null) {
			Log.e("test", "--------registerPayCallback!");
			this.service.payCallbacks.register(callback);
		}
	}

	public final void unregisterCallback(IControllerCallback callback) {
		if (callback != null) {
			this.service.controllerCallbacks
					.unregister(callback);
		}
	}

	public final void unregisterConnectionCallback(
			IConnectionCallback callback) {
		if (callback != null) {
			this.service.connectionCallbacks
					.unregister(callback);
		}
	}

	public final void unregisterPayCallback(IPayCallback callback) {
		if (callback != null) {
			this.service.payCallbacks.unregister(callback);
		}
	}
}
