/*
 * Callback contract through which every channel reports the final outcome of one order; onFailed
 * carries a negative code.
 */
package tv.norrorel.pay;

public interface IGHPayListener {

	void onSuccess(GHPayOrder order);
	
	void onFailed(GHPayOrder order, int code);
	
	void onCanncel(GHPayOrder order);
}
