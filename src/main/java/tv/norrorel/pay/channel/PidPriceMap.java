/*
 * Fixed lookup from order amount, in the order's hundredths unit, to the PID string that the
 * external pay activity receives; it is filled once in the constructor.
 */
package tv.norrorel.pay.channel;

import java.util.HashMap;

final class PidPriceMap extends HashMap<Integer, String> {

	PidPriceMap() {
		super();
		put(1, "367");
		put(200, "372");
		put(400, "368");
		put(600, "371");
		put(800, "373");
		put(1000, "369");
		put(1500, "370");
	}
}
