/*
 * Static key, secret and notify URL that AliPayChannel passes to the SDK, plus one more secret
 * string.
 */
package tv.norrorel.pay.channel;

public final class SdkConfig {
	
	public static String aliAppKey;
	public static String aliAppSecret;
	public static String aliNotifyUrl;
	
	public static String aliBaodianSecret;
}
