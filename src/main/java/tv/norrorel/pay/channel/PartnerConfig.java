/*
 * Partner id and key used by the cash path: the id is sent as an extra, and the key is appended to
 * the token text before hashing.
 */
package tv.norrorel.pay.channel;

public final class PartnerConfig {

	public static String partnerId;
	public static String partnerKey;
}
