/*
 * Maps the SDK's pay result codes, delivered as message what by MiPayChannel.invoke, onto the
 * owner's listener: 0 succeeds, -18004 and -12 cancel, and the failure codes become onFailed with
 * -1 to -4. Any other code reports nothing.
 */
package tv.norrorel.pay.channel;

import android.os.Handler;
import android.os.Message;

final class MiPayHandler extends Handler {
	
	final MiPayChannel owner;
	
	public MiPayHandler(MiPayChannel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 购买成功
			owner.listener.onSuccess(owner.order);
			break;
		case -18004:// 取消购买
			owner.listener.onCanncel(owner.order);
			break;
		case -18003:// 购买失败
			owner.listener.onFailed(owner.order, -1);
			break;
		case -18005:// 正在执行
			owner.listener.onFailed(owner.order, -2);
			break;
		case -18006:// 正在执行
			owner.listener.onFailed(owner.order, -3);
			break;
		case -102:// 登录失败
			owner.listener.onFailed(owner.order, -4);
			break;
		case -12:
			owner.listener.onCanncel(owner.order);
			break;
		}
	}
}
