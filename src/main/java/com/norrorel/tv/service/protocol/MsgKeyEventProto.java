package com.norrorel.tv.service.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class MsgKeyEventProto {
    static com.google.protobuf.Descriptors.Descriptor internal_static_MsgKeyEvent_descriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MsgKeyEvent_fieldAccessorTable;
    static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[] {"\n\u0019src_cpp/MsgKeyEvent.proto\"u\n\u000bMsgKeyEvent\u0012\u000e\n\u0006action\u0018\u0001 \u0001(\r\u0012\u0010\n\bde" +
                "viceId\u0018\u0002 \u0001(\r\u0012\u000f\n\u0007keyCode\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006source\u0018\u0004 \u0001(\u0005\u0012\u0010" +
                "\n\bdownTime\u0018\u0005 \u0001(\u0004\u0012\u0011\n\teventTime\u0018\u0006 \u0001(\u0004B3\n\u001fcom.gamehot.t" +
                "v.service.protocolB\u0010MsgKeyEventProto"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            /**
             * Called once while MsgKeyEventProto builds its file descriptor, and fills the static fields
             * the message reads. The accessor names follow field numbers 1 to 6. Returning null means
             * there are no extensions.
             */
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                MsgKeyEventProto.descriptor = root;
                MsgKeyEventProto.internal_static_MsgKeyEvent_descriptor = (Descriptors.Descriptor)MsgKeyEventProto.getDescriptor().getMessageTypes().get(0);
                MsgKeyEventProto.internal_static_MsgKeyEvent_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MsgKeyEventProto.internal_static_MsgKeyEvent_descriptor, new String[]{"Action", "DeviceId", "KeyCode", "Source", "DownTime", "EventTime"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private MsgKeyEventProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * This is the read side shared by the message and its builder, and each has method reports whether
     * that field was set.
     */
    public interface MsgKeyEventOrBuilder extends MessageOrBuilder {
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

    /**
     * Immutable key event. Each field has a presence bit in bitField0_: action 1, deviceId 2, keyCode
     * 4, source 8, downTime 16, eventTime 32. The bits follow field number, not the order of the
     * constants below.
     */
    public static final class MsgKeyEvent extends GeneratedMessage implements MsgKeyEventOrBuilder {
        public static final int ACTION_FIELD_NUMBER = 1;
        public static final int DEVICEID_FIELD_NUMBER = 2;
        public static final int DOWNTIME_FIELD_NUMBER = 5;
        public static final int EVENTTIME_FIELD_NUMBER = 6;
        public static final int KEYCODE_FIELD_NUMBER = 3;
        public static final int SOURCE_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final MsgKeyEvent defaultInstance;
        /**
         * Every static parse method goes through this parser. It is public and not final, so replacing
         * it changes all of them.
         */
        public static Parser < MsgKeyEvent > PARSER = new AbstractParser<MsgKeyEvent>() {
            public MsgKeyEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgKeyEvent(input, extensionRegistry);
            }
        };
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
            defaultInstance = new MsgKeyEvent(true);
            defaultInstance.initFields();
        }

        private MsgKeyEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
        private MsgKeyEvent(GeneratedMessage.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private MsgKeyEvent(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static MsgKeyEvent getDefaultInstance() {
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

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(MsgKeyEvent prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static MsgKeyEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MsgKeyEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MsgKeyEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgKeyEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgKeyEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static MsgKeyEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MsgKeyEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static MsgKeyEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MsgKeyEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgKeyEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public final int getAction() {
            return this.action_;
        }

        public final MsgKeyEvent getDefaultInstanceForType() {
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

        public final Parser < MsgKeyEvent > getParserForType() {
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
            return MsgKeyEventProto.internal_static_MsgKeyEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgKeyEvent.class, Builder.class);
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

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        protected final Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public final Builder toBuilder() {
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MsgKeyEventOrBuilder {
            private int bitField0_;
            private int action_;
            private int deviceId_;
            private int keyCode_;
            private int source_;
            private long downTime_;
            private long eventTime_;

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            private static Builder create() {
                return new Builder();
            }

            public final MsgKeyEvent getDefaultInstanceForType() {
                return MsgKeyEvent.getDefaultInstance();
            }

            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                return MsgKeyEventProto.internal_static_MsgKeyEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgKeyEvent.class, Builder.class);
            }

            public final Descriptors.Descriptor getDescriptorForType() {
                return MsgKeyEventProto.internal_static_MsgKeyEvent_descriptor;
            }

            public final MsgKeyEvent build() {
                MsgKeyEvent result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final MsgKeyEvent buildPartial() {
                MsgKeyEvent result = new MsgKeyEvent(this);
                result.action_ = this.action_;
                result.deviceId_ = this.deviceId_;
                result.keyCode_ = this.keyCode_;
                result.source_ = this.source_;
                result.downTime_ = this.downTime_;
                result.eventTime_ = this.eventTime_;
                result.bitField0_ = this.bitField0_;
                onBuilt();
                return result;
            }

            public final Builder mergeFrom(MsgKeyEvent other) {
                if (other == MsgKeyEvent.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAction()) {
                    setAction(other.getAction());
                }
                if (other.hasDeviceId()) {
                    setDeviceId(other.getDeviceId());
                }
                if (other.hasKeyCode()) {
                    setKeyCode(other.getKeyCode());
                }
                if (other.hasSource()) {
                    setSource(other.getSource());
                }
                if (other.hasDownTime()) {
                    setDownTime(other.getDownTime());
                }
                if (other.hasEventTime()) {
                    setEventTime(other.getEventTime());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final int getAction() {
                return this.action_;
            }

            public final boolean hasAction() {
                return (this.bitField0_ & 1) == 1;
            }

            public final Builder setAction(int value) {
                this.bitField0_ |= 1;
                this.action_ = value;
                onChanged();
                return this;
            }

            public final int getDeviceId() {
                return this.deviceId_;
            }

            public final boolean hasDeviceId() {
                return (this.bitField0_ & 2) == 2;
            }

            public final Builder setDeviceId(int value) {
                this.bitField0_ |= 2;
                this.deviceId_ = value;
                onChanged();
                return this;
            }

            public final int getKeyCode() {
                return this.keyCode_;
            }

            public final boolean hasKeyCode() {
                return (this.bitField0_ & 4) == 4;
            }

            public final Builder setKeyCode(int value) {
                this.bitField0_ |= 4;
                this.keyCode_ = value;
                onChanged();
                return this;
            }

            public final int getSource() {
                return this.source_;
            }

            public final boolean hasSource() {
                return (this.bitField0_ & 8) == 8;
            }

            public final Builder setSource(int value) {
                this.bitField0_ |= 8;
                this.source_ = value;
                onChanged();
                return this;
            }

            public final long getDownTime() {
                return this.downTime_;
            }

            public final boolean hasDownTime() {
                return (this.bitField0_ & 16) == 16;
            }

            public final Builder setDownTime(long value) {
                this.bitField0_ |= 16;
                this.downTime_ = value;
                onChanged();
                return this;
            }

            public final long getEventTime() {
                return this.eventTime_;
            }

            public final boolean hasEventTime() {
                return (this.bitField0_ & 32) == 32;
            }

            public final Builder setEventTime(long value) {
                this.bitField0_ |= 32;
                this.eventTime_ = value;
                onChanged();
                return this;
            }
        }
    }
}
