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
			Class<?> aClass = Class.forName("com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder");
			Constructor aConstructor1 = aClass.getConstructor(String.class, String.class, String.class, String.class, int.class, String.class);
			float price = order.getAmount() / 100.0f;
			Object letvOrder = aConstructor1.newInstance(payParams, order.getOrderId(), order.getGoodName(), price + "", 1, "http://admin.tvshop.example/img/goods/letv/" + order.getGameId() + ".png");
			Method mtd = aClass.getMethod("setServerMessage", String.class);
			mtd.invoke(letvOrder, this.order.getOrderId());
			Class<?> bClass = Class.forName("com.letv.tvos.paysdk.LetvPay");
			Object letvPay = bClass.newInstance();
			Field[] fs = bClass.getDeclaredFields();
			for(Field f:fs) {
				if(f.getName().equals("appKey")) {
					f.setAccessible(true);
					f.set(letvPay, LetvConfig.letvAppKey);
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
			Method aMethod = bClass.getDeclaredMethod("pay", Activity.class, aClass, Class.forName("com.letv.tvos.paysdk.LetvOnPayListener"));
			Object listenerObj = Proxy.newProxyInstance(aClass.getClassLoader(), new Class[] {Class.forName("com.letv.tvos.paysdk.LetvOnPayListener")}, this);
			aMethod.invoke(letvPay, context, letvOrder, listenerObj);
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
		if(method.getName().equals("onPayFailed")) {
    		listener.onFailed(order, -1);
    	}else {
    		listener.onSuccess(order);
    	}
		return null;
	}
}
