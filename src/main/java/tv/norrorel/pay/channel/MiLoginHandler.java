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
				Class<?> aClass = Class.forName("com.xiaomi.gamecenter.sdk.entry.MiBuyInfo");
				Object buyInfo = aClass.newInstance();
				int money = (int) (owner.order.getAmount() / 100.0f);
				Method aMethod1 = aClass.getMethod("setCpOrderId", String.class);
				Method aMethod2 = aClass.getMethod("setAmount", int.class);
				Method aMethod3 = aClass.getMethod("setCpUserInfo", String.class);
				aMethod1.invoke(buyInfo, owner.order.getOrderId());
				aMethod2.invoke(buyInfo, money);
				aMethod3.invoke(buyInfo, owner.order.getGoodName());
				Class<?> bClass = Class.forName("com.xiaomi.gamecenter.sdk.MiCommplatform");
				Method instanceMethod = bClass.getMethod("getInstance");
				Object instance = instanceMethod.invoke(null);
				Method payMethod = bClass.getMethod("miUniPay", Activity.class, Class.forName("com.xiaomi.gamecenter.sdk.entry.MiBuyInfo"), Class.forName("com.xiaomi.gamecenter.sdk.OnPayProcessListener"));
				Object payListenerObj = Proxy.newProxyInstance(aClass.getClassLoader(), new Class[] {Class.forName("com.xiaomi.gamecenter.sdk.OnPayProcessListener") }, owner);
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
		case -18006:
			Toast.makeText(owner.context, "正在执行，不要重复操作", Toast.LENGTH_SHORT).show();
			break;
		case -102:
			Toast.makeText(owner.context, "登录失败", Toast.LENGTH_SHORT).show();
			owner.listener.onFailed(owner.order, -4);
			break;
		case -12: // 取消登录
			owner.listener.onCanncel(owner.order);
			break;
		}
	}
}
