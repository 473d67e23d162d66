/*
 * Static app id and key that MiPayChannel.init copies into the SDK's app-info object; both are
 * null until assigned.
 */
package tv.norrorel.pay.channel;

public final class MiConfig {
	
	public static String miAppId;
	public static String miAppKey;
}
