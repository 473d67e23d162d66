/*
 * Static holder for a single app-key string, which stays null until assigned.
 */
package tv.norrorel.pay.channel;

public final class ExtraConfig {

	public static String dangbeiAppKey;
}
