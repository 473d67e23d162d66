/*
 * Lifecycle contract for a payment channel, plus the pay-type values that GHPayProxyActivity
 * switches on.
 */
package tv.norrorel.pay;

import android.content.Context;

public interface PayChannel {

	public static final int PAY_TYPE_CASH = 1;
	public static final int PAY_TYPE_DANGBEI = 2;
	
	void init(Context context);
	
	void destroy();
}
