/*
 * Uses the same hand-off as the cash channel but with the DANGBEI pay type, so GHPayProxyActivity
 * launches the external pay activity instead.
 */
package tv.norrorel.pay.channel;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import tv.norrorel.pay.GHPayOrder;
import tv.norrorel.pay.GHPayProxyActivity;
import tv.norrorel.pay.IGHPayListener;
import tv.norrorel.pay.PayChannel;

public final class DangBeiPayChannel extends BasePayChannel {

	/**
	 * A shared static table that the proxy reads to turn the order amount into the PID extra;
	 * changes here affect every later lookup.
	 */
	public static HashMap<Integer, String> pidByPrice = new PidPriceMap();
	
	@Override
	public void init(Context context) {
		this.context = context;
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void startPay(String payParams, GHPayOrder order, IGHPayListener listener) {
		this.order = order;
		this.listener = listener;
		GHPayProxyActivity.order = this.order;
		GHPayProxyActivity.listener = this.listener;
		GHPayProxyActivity.payType = PayChannel.PAY_TYPE_DANGBEI;
		Intent it = new Intent(context, GHPayProxyActivity.class);  
		context.startActivity(it);
	}
}
