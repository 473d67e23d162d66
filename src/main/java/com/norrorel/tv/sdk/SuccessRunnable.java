/*
 * Delivers a paid order to the app's IPaymentCallback once PayResultStub posts it to the manager's
 * handler.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;

final class SuccessRunnable implements Runnable{

	private final Order order;

	final PayResultStub owner;
	SuccessRunnable(PayResultStub owner, Order order){
		this.owner = owner;
		this.order = order;
	}
	
	@Override
	public void run() {
		owner.connection.callback.onSuccess(order);
	}

}
