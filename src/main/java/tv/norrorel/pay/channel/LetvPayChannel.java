/*
 * Pays through another TV SDK by reflection. startPay builds the SDK's order object from the order
 * and payParams, creates the pay object, writes the app key, secret and callback URL straight into
 * its declared fields, then calls pay with a dynamic-proxy listener. The proxy routes to invoke,
 * which reports failure for onPayFailed and success for every other callback.
 */
package tv.norrorel.pay.channel;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import tv.norrorel.pay.GHPayOrder;
import tv.norrorel.pay.IGHPayListener;

public final class LetvPayChannel extends BasePayChannel implements InvocationHandler {

	@Override
	public void init(Context context) {
		this.context = context;
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void startPay(String payParams, GHPayOrder order, IGHPayListener listener) {
		this.listener = listener;
		this.order = order;
		try {
			Class<?> orderClass = Class.forName("com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder");
			Constructor orderConstructor = orderClass.getConstructor(String.class, String.class, String.class, String.class, int.class, String.class);
			// The price goes over in whole units as a string, e.g. 1500 becomes "15.0".
			float price = order.getAmount() / 100.0f;
			// payParams becomes the first constructor argument, and the image path is built from
			// the game id.
			Object letvOrder = orderConstructor.newInstance(payParams, order.getOrderId(), order.getGoodName(), price + "", 1, "http://admin.tvshop.example/img/goods/letv/" + order.getGameId() + ".png");
			Method setServerMessage = orderClass.getMethod("setServerMessage", String.class);
			// The order id is also set as the server message.
			setServerMessage.invoke(letvOrder, this.order.getOrderId());
			Class<?> payClass = Class.forName("com.letv.tvos.paysdk.LetvPay");
			Object letvPay = payClass.newInstance();
			// Fields are found by name among the declared fields, so a field under another name is
			// simply not set, with no error.
			Field[] fields = payClass.getDeclaredFields();
			for(Field f:fields) {
				if(f.getName().equals("appKey")) {
					f.setAccessible(true);
					f.set(letvPay, LetvConfig.letvAppKey);
					// Accessibility is reset after each write.
					f.setAccessible(false);
				}
				if(f.getName().equals("secretKey")) {
					f.setAccessible(true);
					f.set(letvPay, LetvConfig.letvAppSecret);
					f.setAccessible(false);
				}
				if(f.getName().equals("callbackUrl")) {
					f.setAccessible(true);
					f.set(letvPay, LetvConfig.notifyUrl);
					f.setAccessible(false);
				}
			}
			// getDeclaredMethod finds pay only if LetvPay itself declares it, not if it is
			// inherited.
			Method payMethod = payClass.getDeclaredMethod("pay", Activity.class, orderClass, Class.forName("com.letv.tvos.paysdk.LetvOnPayListener"));
			Object listenerObj = Proxy.newProxyInstance(orderClass.getClassLoader(), new Class[] {Class.forName("com.letv.tvos.paysdk.LetvOnPayListener")}, this);
			// context is passed where an Activity is required, so init must have been given an
			// Activity; otherwise invoke throws IllegalArgumentException, which is reported as -1.
			payMethod.invoke(letvPay, context, letvOrder, listenerObj);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (InstantiationException e) {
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

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// Any callback whose name is not onPayFailed counts as success.
		if(method.getName().equals("onPayFailed")) {
    		listener.onFailed(order, -1);
    	}else {
    		listener.onSuccess(order);
    	}
		return null;
	}
}
