/*
 * Registers an order with the server off the main thread. run posts the order fields as a form
 * body, parses the JSON reply and hands the result to the agent's handler, which resumes the
 * payment on the handler's thread. A reply with code 0 yields message what 0 carrying the server's
 * data string as the order id; anything else yields -1.
 */
package tv.norrorel.pay;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建支付订单
 *
 */
final class OrderCreateThread extends Thread {

	final GHPayAgent agent;
	
	private final GHPayOrder order;

	OrderCreateThread(GHPayAgent agent, GHPayOrder order) {
		super();
		this.agent = agent;
		this.order = order;
	}

	public final void run() {
		StringBuilder datas = new StringBuilder();
		datas.append("goodName=").append(order.getGoodName()); // 商品名称
		datas.append("&gameName=").append(order.getGameName());
		datas.append("&orderId=").append(order.getOrderId());
		datas.append("&gameId=").append(order.getGameId());
		datas.append("&channelId=").append(order.getChannelId());
		datas.append("&token=").append(order.getToken());
		datas.append("&extra=").append(order.getExtra());
		// The amount is sent as a float in whole units, e.g. 1500 becomes 15.0.
		datas.append("&amount=").append(order.getAmount() / 100.00f);
		datas.append("&notifyURL=").append(order.getNotifyURL());
		// The uid field is filled from agent.payParams, the same string later passed to the
		// channel's startPay.
		datas.append("&uid=").append(agent.payParams);

		String resp = GHPayAgent.sendPost(GHPayAgent.orderUrl, datas.toString());
		Message msg = Message.obtain();
		try {
			JSONObject respObj = new JSONObject(resp);
			if(respObj.getInt("code") == 0) {
				msg.what = 0;
				msg.obj = respObj.getString("data");
			}else {
				msg.what = -1;
			}
		} catch (JSONException e) {
			msg.what = -1;
			e.printStackTrace();
		}finally {
			agent.handler.sendMessage(msg);
		}
	}
}
