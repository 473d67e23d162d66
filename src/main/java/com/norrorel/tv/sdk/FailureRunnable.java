/*
 * Delivers a failed order to the app's IPaymentCallback once PayResultStub posts it to the
 * manager's handler.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;

final class FailureRunnable implements Runnable{

	private final Order order;

	final PayResultStub owner;
	FailureRunnable(PayResultStub owner, Order order){
		this.owner = owner;
		this.order = order;
	}
	
	@Override
	public void run() {
		owner.connection.callback.onFailed(order);
	}

}
