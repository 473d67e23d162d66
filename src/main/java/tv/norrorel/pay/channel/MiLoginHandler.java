/*
 * Handles the login result posted by MiPayChannel.invoke, on this handler's thread. On code 0 it
 * builds the SDK's buy-info object by reflection from the owner's current order and calls miUniPay
 * with a proxy whose handler is the owner, so the purchase result comes back through
 * MiPayChannel.invoke to MiPayHandler. Other codes show a toast, report failure or cancel, and
 * unlisted codes are ignored.
 */
package tv.norrorel.pay.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class MiLoginHandler extends Handler {
	
	final MiPayChannel owner;
	
	public MiLoginHandler(MiPayChannel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0: // 登录成功
			Toast.makeText(owner.context, "登录成功", Toast.LENGTH_SHORT).show();
			try {
				Class<?> buyInfoClass = Class.forName("com.xiaomi.gamecenter.sdk.entry.MiBuyInfo");
				Object buyInfo = buyInfoClass.newInstance();
				// The amount is converted to whole units and truncated: 1500 gives 15, 150 gives 1
				// and 99 gives 0.
				int money = (int) (owner.order.getAmount() / 100.0f);
				Method setCpOrderId = buyInfoClass.getMethod("setCpOrderId", String.class);
				Method setAmount = buyInfoClass.getMethod("setAmount", int.class);
				Method setCpUserInfo = buyInfoClass.getMethod("setCpUserInfo", String.class);
				setCpOrderId.invoke(buyInfo, owner.order.getOrderId());
				setAmount.invoke(buyInfo, money);
				// The good name is what goes in as the user info.
				setCpUserInfo.invoke(buyInfo, owner.order.getGoodName());
				Class<?> platformClass = Class.forName("com.xiaomi.gamecenter.sdk.MiCommplatform");
				Method instanceMethod = platformClass.getMethod("getInstance");
				Object instance = instanceMethod.invoke(null);
				Method payMethod = platformClass.getMethod("miUniPay", Activity.class, Class.forName("com.xiaomi.gamecenter.sdk.entry.MiBuyInfo"), Class.forName("com.xiaomi.gamecenter.sdk.OnPayProcessListener"));
				Object payListenerObj = Proxy.newProxyInstance(buyInfoClass.getClassLoader(), new Class[] {Class.forName("com.xiaomi.gamecenter.sdk.OnPayProcessListener") }, owner);
				// owner.context is passed as the Activity argument; a non-Activity context makes
				// invoke throw IllegalArgumentException, which is reported as -1.
				payMethod.invoke(instance, owner.context, buyInfo, payListenerObj);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				owner.listener.onFailed(owner.order, -1);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				owner.listener.onFailed(owner.order, -1);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				owner.listener.onFailed(owner.order, -1);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				owner.listener.onFailed(owner.order, -1);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				owner.listener.onFailed(owner.order, -1);
			} catch (InstantiationException e) {
				e.printStackTrace();
				owner.listener.onFailed(owner.order, -1);
			}
			break;
		// This code only shows a toast, so no outcome is reported to the listener here.
		case -18006:
			Toast.makeText(owner.context, "正在执行，不要重复操作", Toast.LENGTH_SHORT).show();
			break;
		case -102:
			Toast.makeText(owner.context, "登录失败", Toast.LENGTH_SHORT).show();
			// Login failure is reported with code -4, the same code that MiPayHandler uses for
			// -102.
			owner.listener.onFailed(owner.order, -4);
			break;
		case -12: // 取消登录
			owner.listener.onCanncel(owner.order);
			break;
		}
	}
}
