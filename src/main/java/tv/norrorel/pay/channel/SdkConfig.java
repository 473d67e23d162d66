package tv.norrorel.pay.channel;

public final class SdkConfig {
	
	public static String aliAppId;
	public static String aliAppKey;
	public static String aliPayKey;
	
	public static String aliExtra;
}
