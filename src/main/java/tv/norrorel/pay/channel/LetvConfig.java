/*
 * Process-wide mutable settings with no defaults; each field stays null until some other code
 * assigns it.
 */
package tv.norrorel.pay.channel;

public final class LetvConfig {

	public static String letvAppKey;
	public static String letvAppSecret;
	public static String letvStvAppKey;
	public static String letvStvAppSecret;
	public static String notifyUrl;
	public static String stvNotifyUrl;
}
