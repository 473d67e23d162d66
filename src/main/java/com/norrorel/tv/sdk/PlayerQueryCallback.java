/*
 * Completes pay on the agent path. It takes the first connected player's uid, copies the Order
 * into an agent order object by reflection, and calls the agent singleton's pay with a dynamic
 * listener proxy. PaymentProxyHandler routes the proxy's callbacks back to the app's
 * IPaymentCallback. Any reflection failure reports onFailed at once.
 */
package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.sdk.model.Player;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

final class PlayerQueryCallback implements IQueryPlayerListCallback {

	final NorroRelManager manager;
	private final Order order;
	private final IPaymentCallback callback;

	PlayerQueryCallback(NorroRelManager manager, Order order, IPaymentCallback callback){
		this.manager = manager;
		this.order = order;
		this.callback = callback;
	}

	@Override
	public void onResult(List<Player> players) {
		// With no connected players, the uid sent is "0".
		String uid = "0";
		if (players != null && players.size() > 0){
			uid = players.get(0).getUid();
		}

		try {
			Class<?> orderClass = Class.forName("tv.norrorel.pay.GHPayOrder");
			Object norrorelOrder = orderClass.newInstance();
			// The decimal amount string becomes an integer in hundredths: "12.34" gives about
			// 1234.0f, which rounds to 1234. A non-numeric amount throws NumberFormatException, an
			// IllegalArgumentException, so it ends in the catch below.
			orderClass.getMethod("setAmount", int.class).invoke(norrorelOrder, Math.round(Float.parseFloat(order.getAmount()) * 100.0f));
			orderClass.getMethod("setChannelId", String.class).invoke(norrorelOrder, order.getChannelId());
			orderClass.getMethod("setExtra", String.class).invoke(norrorelOrder, order.getExtra());
			orderClass.getMethod("setGameId", String.class).invoke(norrorelOrder, order.getGameId());
			orderClass.getMethod("setGameName", String.class).invoke(norrorelOrder, order.getGameName());
			orderClass.getMethod("setGoodName", String.class).invoke(norrorelOrder, order.getGoodName());
			orderClass.getMethod("setNotifyURL", String.class).invoke(norrorelOrder, order.getNotifyURL());
			orderClass.getMethod("setOrderId", String.class).invoke(norrorelOrder, order.getOrderId());
			orderClass.getMethod("setToken", String.class).invoke(norrorelOrder, order.getToken());

			Class<?> agentClass = Class.forName("tv.norrorel.pay.GHPayAgent");
			Method getInstance = agentClass.getMethod("getInstance");
			Method pay = agentClass.getMethod("pay", String.class, Class.forName("tv.norrorel.pay.GHPayOrder"), Class.forName("tv.norrorel.pay.IGHPayListener"));
			// getInstance is static, hence the null receiver.
			Object norrorelAgent = getInstance.invoke(null);

			// The proxy is defined in the agent's class loader, so it implements the same listener
			// interface type that pay was looked up with.
			pay.invoke(norrorelAgent, uid, norrorelOrder,  Proxy.newProxyInstance(
					agentClass.getClassLoader(),
					new Class[] {Class.forName("tv.norrorel.pay.IGHPayListener")},
					new PaymentProxyHandler(manager, callback, order)));
		} catch(IllegalArgumentException e) {
			e.printStackTrace();
			callback.onFailed(order);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			callback.onFailed(order);
		} catch (InvocationTargetException e) {
			// Also covers exceptions thrown inside the agent's own setters, getInstance or pay.
			e.printStackTrace();
			callback.onFailed(order);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			callback.onFailed(order);
		} catch (InstantiationException e) {
			e.printStackTrace();
			callback.onFailed(order);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			callback.onFailed(order);
		}
	}
}
