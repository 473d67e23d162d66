/*
 * Common state for channels: the context from init, plus the listener and order from the latest
 * startPay, which callbacks and handlers read back when a result arrives.
 */
package tv.norrorel.pay.channel;

import android.content.Context;

import tv.norrorel.pay.GHPayOrder;
import tv.norrorel.pay.IGHPayListener;
import tv.norrorel.pay.PayChannel;

public abstract class BasePayChannel implements PayChannel {

	protected Context context;
	protected IGHPayListener listener;
	protected GHPayOrder order;
	
	public abstract void startPay(String payParams, GHPayOrder order, IGHPayListener listener);
}
