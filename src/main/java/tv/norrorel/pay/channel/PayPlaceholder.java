/*
 * Empty final class with no members, state or behaviour.
 */
package tv.norrorel.pay.channel;

public final class PayPlaceholder {
}
