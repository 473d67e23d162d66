/*
 * Backs the dynamic listener proxy passed to the agent's pay call. It maps the proxy's callbacks
 * by method name onto the app's IPaymentCallback, always with the original order.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PaymentProxyHandler implements InvocationHandler{

	private final IPaymentCallback callback;
	private final Order order;
	final NorroRelManager manager;
	
	PaymentProxyHandler(NorroRelManager manager, IPaymentCallback callback, Order order){
		this.manager = manager;
		this.callback = callback;
		this.order = order;
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String method_name = method.getName();
		if (method_name.equals("onSuccess")){
			callback.onSuccess(order);
		}else if (method_name.equals("onFailed")){
			callback.onFailed(order);
		} else if (method_name.equals("onCanncel")){
			callback.onFailed(order);
		}
		return null;
	}

}
