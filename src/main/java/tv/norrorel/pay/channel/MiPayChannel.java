/*
 * Runs a two-step payment through a game SDK by reflection: init registers the app id and key,
 * startPay stores the order and listener and starts a login, and the login result drives the
 * purchase. Both SDK listeners are dynamic proxies backed by this object. invoke turns their
 * callbacks into Messages, so MiLoginHandler and MiPayHandler handle them on the handlers' thread.
 * The handlers read the listener, order and context back from this object, so startPay must run
 * before any callback arrives.
 */
package tv.norrorel.pay.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import android.app.Activity;

import tv.norrorel.pay.GHPayOrder;
import tv.norrorel.pay.IGHPayListener;

public final class MiPayChannel extends BasePayChannel implements InvocationHandler {

	/**
	 * Both handlers bind to the Looper of the thread that constructs this channel, and Handler()
	 * requires that thread to have one.
	 */
	private Handler loginHandler = new MiLoginHandler(this);
	private Handler payHandler = new MiPayHandler(this);
	
	@Override
	public void init(Context context) {
		this.context = context;
		try {
			Class<?> appInfoClass = Class.forName("com.xiaomi.gamecenter.sdk.entry.MiAppInfo");
			Object appInfo = appInfoClass.newInstance();
			Method setAppId = appInfoClass.getMethod("setAppId", String.class);
			Method setAppKey = appInfoClass.getMethod("setAppKey", String.class);
			setAppId.invoke(appInfo, MiConfig.miAppId);
			setAppKey.invoke(appInfo, MiConfig.miAppKey);
			Class<?> platformClass = Class.forName("com.xiaomi.gamecenter.sdk.MiCommplatform");
			Method initMethod = platformClass.getMethod("Init", Context.class, Class.forName("com.xiaomi.gamecenter.sdk.entry.MiAppInfo"));
			// The application context goes to Init, while the context given to init is kept for
			// login and payment.
			initMethod.invoke(null, context.getApplicationContext(), appInfo);
		
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void startPay(String payParams, GHPayOrder order, IGHPayListener listener) {
		this.order = order;
		this.listener = listener;
		try {
			Class<?> clazz = Class.forName("com.xiaomi.gamecenter.sdk.MiCommplatform");
			Method instanceM = clazz.getMethod("getInstance");
			Method loginM = clazz.getMethod("miLogin", Activity.class, Class.forName("com.xiaomi.gamecenter.sdk.OnLoginProcessListener"));
			Object platform = instanceM.invoke(null);
			Object loginListener = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] {Class.forName("com.xiaomi.gamecenter.sdk.OnLoginProcessListener") }, this);
			// context is cast to Activity, so init must have received an Activity; otherwise a
			// ClassCastException escapes, since it is not among the caught exceptions.
			loginM.invoke(platform, (Activity) context, loginListener);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			listener.onFailed(order, -1);
		} catch (NoSuchMethodException e) {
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
		if (method.getName().equals("finishLoginProcess")) {
			Message msg = Message.obtain();
			// args[0] must be a boxed Integer, and its value becomes msg.what; e.g. -12 makes
			// MiLoginHandler report a cancel.
			msg.what = (Integer) args[0];
			msg.obj = args[1];
			loginHandler.sendMessage(msg);
		}else if (method.getName().equals("finishPayProcess")) {
			// Only the pay result code is forwarded; any other callback name is ignored and null
			// is returned.
			payHandler.sendEmptyMessage((Integer) args[0]);
		}
		return null;
	}
}
