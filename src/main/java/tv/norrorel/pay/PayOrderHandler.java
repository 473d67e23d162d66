/*
 * Receives the order-creation result from OrderCreateThread on this handler's thread and dismisses
 * the agent's progress dialog. On what 0 it stores the server order id and starts the channel's
 * payment with the agent as listener; any other value reports failure with -1.
 */
package tv.norrorel.pay;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 支付订单管理
 *
 */
final class PayOrderHandler extends Handler {
	
	final GHPayAgent agent;

	PayOrderHandler(GHPayAgent agent) {
		this.agent = agent;
	}

	public final void handleMessage(Message msg) {
		if(agent.progressDialog!=null){
			agent.progressDialog.dismiss();
		}
		switch(msg.what) {
		case 0: // 创建订单成功
			// The server-issued id replaces the order's id before startPay, so channels send the
			// server id onward.
			agent.order.setOrderId("" + msg.obj);
			Toast.makeText(agent.context, "订单(" + msg.obj + ")创建成功！", Toast.LENGTH_LONG).show();
			agent.channel.startPay(agent.payParams, agent.order, agent);
			break;
		default: // 任务处理失败
			Toast.makeText(agent.context, "订单创建失败！", Toast.LENGTH_LONG).show();
			agent.onFailed(agent.order, -1);
			break;
		}
	}
}
