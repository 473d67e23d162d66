package com.norrorel.tv.service.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable key event. Each field has a presence bit in bitField0_: action 1, deviceId 2, keyCode
 * 4, source 8, downTime 16, eventTime 32. The bits follow field number, not the order of the
 * constants below.
 */
public final class MsgKeyEventProto$MsgKeyEvent extends GeneratedMessage implements MsgKeyEventProto$MsgKeyEventOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    public static final int DEVICEID_FIELD_NUMBER = 2;
    public static final int DOWNTIME_FIELD_NUMBER = 5;
    public static final int EVENTTIME_FIELD_NUMBER = 6;
    public static final int KEYCODE_FIELD_NUMBER = 3;
    public static final int SOURCE_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    private static final MsgKeyEventProto$MsgKeyEvent defaultInstance;
    /**
     * Every static parse method goes through this parser. It is public and not final, so replacing
     * it changes all of them.
     */
    public static Parser < MsgKeyEventProto$MsgKeyEvent > PARSER = new MsgKeyEventProto$MsgKeyEvent$1();
    int action_;
    int bitField0_;
    int deviceId_;
    long downTime_;
    long eventTime_;
    int keyCode_;
    int source_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;

    static {
        // The shared default has all fields zero and no presence bits set.
        defaultInstance = new MsgKeyEventProto$MsgKeyEvent(true);
        defaultInstance.initFields();
    }

    private MsgKeyEventProto$MsgKeyEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Fields start at zero, so a field absent from the input reads as 0. Use the has methods
        // to tell an absent field from a zero one.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by 3 plus wire type 0 for varint: field 1
                // gives 8 and field 6 gives 48. Tag 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0_ |= 1;
                        // Unsigned 32-bit values above 2147483647 come out negative; for example,
                        // 3000000000 reads as -1294967296.
                        this.action_ = input.readUInt32();
                        break;
                    case 16:
                        this.bitField0_ |= 2;
                        this.deviceId_ = input.readUInt32();
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.keyCode_ = input.readInt32();
                        break;
                    case 32:
                        this.bitField0_ |= 8;
                        this.source_ = input.readInt32();
                        break;
                    case 40:
                        this.bitField0_ |= 16;
                        // A uint64 is stored in a signed long, so values at or above 2^63 come out
                        // negative.
                        this.downTime_ = input.readUInt64();
                        break;
                    case 48:
                        this.bitField0_ |= 32;
                        this.eventTime_ = input.readUInt64();
                        break;
                    default:
                        // Unrecognised fields are kept and written back out. parseUnknownField
                        // returns false on an end-group tag, which ends parsing.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message rides on the exception for callers that want it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so the unfinished message attached above still has its
            // unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The memo fields reset to -1 so size and initialization are recomputed for this instance.
     */
    private MsgKeyEventProto$MsgKeyEvent(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private MsgKeyEventProto$MsgKeyEvent(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static MsgKeyEventProto$MsgKeyEvent getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MsgKeyEventProto.internal_static_MsgKeyEvent_descriptor;
    }

    private void initFields() {
        this.action_ = 0;
        this.deviceId_ = 0;
        this.keyCode_ = 0;
        this.source_ = 0;
        this.downTime_ = 0;
        this.eventTime_ = 0;
    }

    public static MsgKeyEventProto$MsgKeyEvent$Builder newBuilder() {
        return MsgKeyEventProto$MsgKeyEvent$Builder.create();
    }

    public static MsgKeyEventProto$MsgKeyEvent$Builder newBuilder(MsgKeyEventProto$MsgKeyEvent prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MsgKeyEventProto$MsgKeyEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public final int getAction() {
        return this.action_;
    }

    public final MsgKeyEventProto$MsgKeyEvent getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final int getDeviceId() {
        return this.deviceId_;
    }

    public final long getDownTime() {
        return this.downTime_;
    }

    public final long getEventTime() {
        return this.eventTime_;
    }

    public final int getKeyCode() {
        return this.keyCode_;
    }

    public final Parser < MsgKeyEventProto$MsgKeyEvent > getParserForType() {
        return PARSER;
    }

    /**
     * The size is cached after the first call, and -1 means not yet computed; the cache holds only
     * because the message never changes. Only fields with their presence bit count, so a field
     * explicitly set to 0 still adds bytes.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, this.action_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeUInt32Size(2, this.deviceId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.keyCode_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.source_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeUInt64Size(5, this.downTime_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeUInt64Size(6, this.eventTime_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final int getSource() {
        return this.source_;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final boolean hasAction() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean hasDeviceId() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean hasDownTime() {
        return (this.bitField0_ & 16) == 16;
    }

    public final boolean hasEventTime() {
        return (this.bitField0_ & 32) == 32;
    }

    public final boolean hasKeyCode() {
        return (this.bitField0_ & 4) == 4;
    }

    public final boolean hasSource() {
        return (this.bitField0_ & 8) == 8;
    }

    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its builder on first use.
        return MsgKeyEventProto.internal_static_MsgKeyEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgKeyEventProto$MsgKeyEvent.class, MsgKeyEventProto$MsgKeyEvent$Builder.class);
    }

    /**
     * Memo is only ever -1 or 1, so this always returns true and caches 1.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public final MsgKeyEventProto$MsgKeyEvent$Builder newBuilderForType() {
        return newBuilder();
    }

    protected final MsgKeyEventProto$MsgKeyEvent$Builder newBuilderForType(BuilderParent parent) {
        return new MsgKeyEventProto$MsgKeyEvent$Builder(parent);
    }

    public final MsgKeyEventProto$MsgKeyEvent$Builder toBuilder() {
        return newBuilder(this);
    }

    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of filling the size cache; the result is discarded.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeUInt32(1, this.action_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeUInt32(2, this.deviceId_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.keyCode_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.source_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeUInt64(5, this.downTime_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeUInt64(6, this.eventTime_);
        }
        // Unknown fields from parsing are written after the known ones, so they survive a round
        // trip.
        getUnknownFields().writeTo(output);
    }
}
