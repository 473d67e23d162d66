package com.norrorel.tv.service.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * This is the read side shared by the message and its builder, and each has method reports whether
 * that field was set.
 */
public interface MsgKeyEventProto$MsgKeyEventOrBuilder extends MessageOrBuilder {
    int getAction();

    int getDeviceId();

    long getDownTime();

    long getEventTime();

    int getKeyCode();

    int getSource();

    boolean hasAction();

    boolean hasDeviceId();

    boolean hasDownTime();

    boolean hasEventTime();

    boolean hasKeyCode();

    boolean hasSource();
}
