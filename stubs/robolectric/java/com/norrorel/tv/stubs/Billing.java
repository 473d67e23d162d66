/*
 * Part of the billing stand-ins for the channel SDKs (billing services, not rebuilt here): each
 * answers unpaid unless a test's own call has set its channel to pay, and a pay screen that a
 * test's own call has the user back out of returns as backing out does.
 */
package com.norrorel.tv.stubs;

import java.util.HashSet;
import java.util.Set;

public final class Billing {
    private static final Set<String> paying = new HashSet<>();
    private static final Set<String> backingOut = new HashSet<>();

    private Billing() {
    }

    /** Only a test's own call sets a channel to pay. */
    public static synchronized void setPaying(String channel, boolean pay) {
        if (pay) {
            paying.add(channel);
        } else {
            paying.remove(channel);
        }
    }

    public static synchronized boolean paying(String channel) {
        return paying.contains(channel);
    }

    /** Only a test's own call has the user back out of a channel's pay screen. */
    public static synchronized void setBackingOut(String channel) {
        backingOut.add(channel);
    }

    public static synchronized boolean backingOut(String channel) {
        return backingOut.contains(channel);
    }

    /** A new process: every channel answers unpaid. */
    public static synchronized void reset() {
        paying.clear();
        backingOut.clear();
    }
}
