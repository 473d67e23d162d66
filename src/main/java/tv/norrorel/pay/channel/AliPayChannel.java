/*
 * Drives a TV payment SDK entirely through reflection, so the library need not be present at
 * compile time. init calls the SDK's static init with the app key and secret and two dynamic-proxy
 * listeners. startPay records the order and listener, then calls payFromServer with a proxy pay
 * listener. All proxies route back to invoke, which maps callback method names onto the
 * IGHPayListener, and destroy calls the SDK's static destroy.
 */
package tv.norrorel.pay.channel;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import tv.norrorel.pay.GHPayOrder;
import tv.norrorel.pay.IGHPayListener;

/**
 * Implements InvocationHandler so that one object serves as the handler for every proxy listener
 * it creates.
 */
public final class AliPayChannel extends BasePayChannel implements InvocationHandler {

	@Override
	public void init(Context context) {
		try {
			Class<?> clazz = Class.forName("com.de.aligame.api.AliTvSdk");
			// This five-argument signature must match the SDK exactly; otherwise getMethod throws
			// NoSuchMethodException and init only prints the trace.
			Method initM = clazz.getMethod("init", Context.class, String.class, String.class, Class.forName("com.de.aligame.api.IInitListener"), Class.forName("com.de.aligame.api.IAuthListener"));
			// Both proxies share this handler, so their callbacks also pass through invoke's name
			// matching.
			Object initListener = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] {Class.forName("com.de.aligame.api.IInitListener")}, this);
			Object authListener = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] {Class.forName("com.de.aligame.api.IAuthListener")}, this);
			// The method is static, so the receiver is null.
			initM.invoke(null, context, SdkConfig.aliAppKey, SdkConfig.aliAppSecret, initListener, authListener);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destroy() {
		try {
			Class<?> clazz = Class.forName("com.de.aligame.api.AliTvSdk");
			Method destroyM = clazz.getMethod("destroy");
			destroyM.invoke(null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startPay(String payParams, GHPayOrder order, IGHPayListener listener) {
		this.listener = listener;
		this.order = order;
		try {
			Class<?> clazz = Class.forName("com.de.aligame.api.AliTvSdk");
			// The order amount is passed to payFromServer unconverted, in the order's hundredths
			// unit, unlike channels that divide by 100.
			Method payM = clazz.getMethod("payFromServer", String.class, int.class, String.class, String.class, Class.forName("com.de.aligame.api.IPayListener"));
			Object payListener = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] {Class.forName("com.de.aligame.api.IPayListener")}, this);
			payM.invoke(null, order.getGoodName(), order.getAmount(), order.getOrderId(), SdkConfig.aliNotifyUrl, payListener);
		} catch (NoSuchMethodException e) {
			// Every reflection failure here reports -1 at once, so the caller still gets an
			// outcome when the SDK is absent.
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		}
	}
	
	/**
	 * Matches callbacks by method name only: onCancel, onError and onSuccess map to the listener,
	 * and any other name is ignored. Returning null is what a void callback expects.
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("onCancel")) {
			listener.onCanncel(order);
		} else if (method.getName().equals("onError")) {
			listener.onFailed(order, -1);
		} else if (method.getName().equals("onSuccess")) {
			listener.onSuccess(order);
		}
		return null;
	}
}
