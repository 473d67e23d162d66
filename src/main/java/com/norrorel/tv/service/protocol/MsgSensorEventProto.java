/*
 * Defines a protocol buffer message holding a list of float readings, an optional unsigned 64-bit
 * timestamp and an optional unsigned 32-bit device id, together with its wire parser, serializer
 * and builder. Bytes come in through the static parseFrom and parseDelimitedFrom methods, which
 * hand off to PARSER, and PARSER runs the streaming constructor. Messages made in code go through
 * Builder, whose buildPartial copies its fields into a new instance with a read-only list.
 * Presence of the two scalars is tracked in bitField0_ (bit 1 timestamp, bit 2 device id), and
 * getSerializedSize and writeTo count and emit a scalar only when its bit is set. The outer
 * class's static block builds the file descriptor that getDescriptor and the reflection field
 * accessor table depend on.
 */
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message type and its descriptor statics; the private constructor below stops
 * instantiation.
 */
public final class MsgSensorEventProto {

    /**
     * Read-only view shared by the message and its Builder, so code can read either the same way.
     */
    public interface MsgSensorEventOrBuilder extends MessageOrBuilder {
        int getDeviceId();
        long getTimestamp();
        float getValues(int index);
        int getValuesCount();
        List getValuesList();
        boolean hasDeviceId();
        boolean hasTimestamp();
    }

    public static final class MsgSensorEvent extends GeneratedMessage implements MsgSensorEventOrBuilder
    {
        /**
         * Presence bits: 1 means timestamp_ was set or parsed, 2 means deviceId_ was; a zero value
         * with its bit set still counts as present.
         */
        int bitField0_;
        public static final int VALUES_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty list and is left as a read-only list after parsing or
         * building.
         */
        List values_;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        long timestamp_;
        public static final int DEVICEID_FIELD_NUMBER = 3;
        int deviceId_;
        /**
         * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized;
        /**
         * Cache for getSerializedSize, -1 until first computed; it assumes the fields do not
         * change after that first call.
         */
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;
        private static final long serialVersionUID = 0L;
        private static final MsgSensorEvent defaultInstance;
        public static Parser PARSER = new AbstractParser<MsgSensorEvent>()
        {
            @Override
            public MsgSensorEvent parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                    throws InvalidProtocolBufferException
            {
                // Each parse builds a fresh message straight from the stream.
                return new MsgSensorEvent(codedinputstream, extensionregistrylite);
            }
        };

        /**
         * Used by Builder.buildPartial, which fills the field values right after this returns.
         */
        private MsgSensorEvent(GeneratedMessage.Builder builder)
        {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Only used for the default instance; the flag argument is ignored.
         */
        private MsgSensorEvent(boolean flag)
        {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static MsgSensorEvent getDefaultInstance()
        {
            return defaultInstance;
        }

        public final MsgSensorEvent getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads tags until end of input or an end-group tag, then freezes the collected state in
         * the finally block.
         */
        private MsgSensorEvent(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            boolean flag = false;
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            // Bit 1 records that values_ has been swapped for a fresh ArrayList during this parse,
            // so later floats append to it and the finally block knows to wrap it.
            int i = 0;
            try
            {
                do
                {
                    if (flag)
                        break;
                    int j;
                    try
                    {
                        // readTag yields 0 at end of input, which ends the loop.
                        j = codedinputstream.readTag();
                        switch (j)
                        {
                            case 0: // '\0'
                                flag = true;
                                break;

                            // packed list of floats
                            case 10: // '\n'
                                // Tag 10 is field 1 with wire type 2 (1<<3|2), the packed form: a
                                // length prefix, then raw 4-byte floats. pushLimit confines reads
                                // to that length, and popLimit restores the outer limit. A
                                // zero-length run leaves values_ as the empty list.
                                int k = codedinputstream.pushLimit(codedinputstream.readRawVarint32());
                                if ((i & 1) != 1 && codedinputstream.getBytesUntilLimit() > 0)
                                {
                                    values_ = new ArrayList();
                                    i |= 1;
                                }
                                for (; codedinputstream.getBytesUntilLimit() > 0; values_.add(Float.valueOf(codedinputstream.readFloat())));
                                codedinputstream.popLimit(k);
                                break;

                            // single unpacked float
                            case 13: // '\r'
                                // Tag 13 is field 1 with wire type 5 (1<<3|5), one fixed 32-bit
                                // float. Packed and single entries append to the same list, so a
                                // stream that mixes both keeps every value in order.
                                if ((i & 1) != 1)
                                {
                                    values_ = new ArrayList();
                                    i |= 1;
                                }
                                values_.add(Float.valueOf(codedinputstream.readFloat()));
                                break;

                            // Tag 16 is field 2 as a varint (2<<3|0).
                            case 16: // '\020'
                                bitField0_ = bitField0_ | 1;
                                timestamp_ = codedinputstream.readUInt64();
                                break;

                            // Tag 24 is field 3 as a varint (3<<3|0).
                            case 24: // '\030'
                                bitField0_ = bitField0_ | 2;
                                deviceId_ = codedinputstream.readUInt32();
                                break;

                            default:
                                // Unrecognised fields are kept in builder so writeTo can emit them
                                // again; a false return (end-group tag) stops parsing.
                                if (!parseUnknownField(codedinputstream, builder, extensionregistrylite, j))
                                {
                                    flag = true;
                                }
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException invalidprotocolbufferexception)
                    {
                        // The partly filled message is attached so callers can inspect what was
                        // read before the failure.
                        throw invalidprotocolbufferexception.setUnfinishedMessage(this);
                    }
                    catch (IOException ioexception)
                    {
                        throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                    }
                } while (true);
            }
            finally
            {
                // Runs on failure too, so a message attached to an exception is still frozen.
                if ((i & 1) == 1)
                    values_ = Collections.unmodifiableList(values_);
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return internal_static_MsgSensorEvent_descriptor;
        }

        protected final FieldAccessorTable internalGetFieldAccessorTable()
        {
            // Accessor table links the descriptor's fields to this class's and Builder's methods
            // for reflection-based access.
            return internal_static_MsgSensorEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgSensorEvent.class, Builder.class);
        }

        private void initFields()
        {
            // Defaults: empty list, zero timestamp, zero device id.
            values_ = Collections.emptyList();
            timestamp_ = 0L;
            deviceId_ = 0;
        }

        /**
         * With no required fields, the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized()
        {
            byte byte0 = memoizedIsInitialized;
            boolean flag;
            if (byte0 != -1)
            {
                if (byte0 == 1)
                    flag = true;
                else
                    flag = false;
            } else
            {
                memoizedIsInitialized = 1;
                flag = true;
            }
            return flag;
        }

        public final int getSerializedSize()
        {
            int i = memoizedSerializedSize;
            if (i == -1)
            {
                // Floats are written one per tag, so each costs 1 tag byte plus 4 data bytes; for
                // example, 3 values give 12 + 3 = 15 bytes. The scalar sizes depend on varint
                // length.
                i = 0 + 4 * getValuesList().size() + 1 * getValuesList().size();
                if ((1 & bitField0_) == 1)
                    i += CodedOutputStream.computeUInt64Size(2, timestamp_);
                if ((2 & bitField0_) == 2)
                    i += CodedOutputStream.computeUInt32Size(3, deviceId_);
                i += getUnknownFields().getSerializedSize();
                memoizedSerializedSize = i;
            }
            return i;
        }

        protected final Object writeReplace()
                throws ObjectStreamException
        {
            return super.writeReplace();
        }

        public static MsgSensorEvent parseFrom(ByteString bytestring)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(bytestring);
        }

        public static MsgSensorEvent parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(bytestring, extensionregistrylite);
        }

        public static MsgSensorEvent parseFrom(byte abyte0[])
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(abyte0);
        }

        public static MsgSensorEvent parseFrom(byte abyte0[], ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(abyte0, extensionregistrylite);
        }

        public static MsgSensorEvent parseFrom(InputStream inputstream)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(inputstream);
        }

        public static MsgSensorEvent parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(inputstream, extensionregistrylite);
        }

        public static MsgSensorEvent parseDelimitedFrom(InputStream inputstream)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseDelimitedFrom(inputstream);
        }

        public static MsgSensorEvent parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseDelimitedFrom(inputstream, extensionregistrylite);
        }

        public static MsgSensorEvent parseFrom(CodedInputStream codedinputstream)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(codedinputstream);
        }

        public static MsgSensorEvent parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return (MsgSensorEvent)PARSER.parseFrom(codedinputstream, extensionregistrylite);
        }

        public static Builder newBuilder()
        {
            return Builder.create();
        }

        public static Builder newBuilder(MsgSensorEvent msgsensorevent)
        {
            return newBuilder().mergeFrom(msgsensorevent);
        }

        public final Builder newBuilderForType()
        {
            return newBuilder();
        }

        public final Builder toBuilder()
        {
            return newBuilder(this);
        }

        protected final Builder newBuilderForType(GeneratedMessage.BuilderParent builderparent)
        {
            return new Builder(builderparent);
        }

        public final List getValuesList()
        {
            return values_;
        }

        public final int getValuesCount()
        {
            return values_.size();
        }

        public final float getValues(int i)
        {
            return ((Float)values_.get(i)).floatValue();
        }

        public final boolean hasTimestamp()
        {
            return (1 & bitField0_) == 1;
        }

        public final long getTimestamp()
        {
            return timestamp_;
        }

        public final boolean hasDeviceId()
        {
            return (2 & bitField0_) == 2;
        }

        public final int getDeviceId()
        {
            return deviceId_;
        }

        public final void writeTo(CodedOutputStream codedoutputstream)
                throws IOException
        {
            // Fills the size cache before writing.
            getSerializedSize();
            // Writes each float unpacked under tag 13, matching the 5-bytes-per-value count in
            // getSerializedSize; the parser accepts this form and the packed one.
            for (int i = 0; i < values_.size(); i++)
                codedoutputstream.writeFloat(1, ((Float)values_.get(i)).floatValue());

            if ((1 & bitField0_) == 1)
                codedoutputstream.writeUInt64(2, timestamp_);
            if ((2 & bitField0_) == 2)
                codedoutputstream.writeUInt32(3, deviceId_);
            getUnknownFields().writeTo(codedoutputstream);
        }

        static 
        {
            // The default instance has no presence bits and an empty list, so both has-methods
            // return false.
            defaultInstance = new MsgSensorEvent(true);
            defaultInstance.initFields();
        }

        /**
         * Mutable builder; setters mark presence bits and call onChanged so a parent builder, if
         * any, learns of the edit.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MsgSensorEventOrBuilder
        {
            private int bitField0_;
            /**
             * Shares the immutable empty list until the first addValues replaces it with an
             * ArrayList.
             */
            private List values_ = Collections.emptyList();
            private long timestamp_;
            private int deviceId_;

            private Builder()
            {
            }

            private Builder(GeneratedMessage.BuilderParent builderparent)
            {
                super(builderparent);
            }

            private static Builder create()
            {
                return new Builder();
            }

            public final MsgSensorEvent getDefaultInstanceForType()
            {
                return MsgSensorEvent.getDefaultInstance();
            }

            protected final FieldAccessorTable internalGetFieldAccessorTable()
            {
                return internal_static_MsgSensorEvent_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgSensorEvent.class, Builder.class);
            }

            public final Descriptors.Descriptor getDescriptorForType()
            {
                return internal_static_MsgSensorEvent_descriptor;
            }

            public final MsgSensorEvent build()
            {
                // Cannot throw here, because isInitialized is always true for this message.
                MsgSensorEvent msgsensorevent = buildPartial();
                if (!msgsensorevent.isInitialized())
                    throw newUninitializedMessageException(msgsensorevent);
                return msgsensorevent;
            }

            public final MsgSensorEvent buildPartial()
            {
                MsgSensorEvent msgsensorevent = new MsgSensorEvent(this);
                // Copies the list so later addValues calls on this builder do not change the built
                // message.
                msgsensorevent.values_ = Collections.unmodifiableList(new ArrayList(values_));
                msgsensorevent.timestamp_ = timestamp_;
                msgsensorevent.deviceId_ = deviceId_;
                // Presence bits pass through unchanged, so an unset scalar stays unset in the
                // message.
                msgsensorevent.bitField0_ = bitField0_;
                onBuilt();
                return msgsensorevent;
            }

            public final Builder mergeFrom(MsgSensorEvent msgsensorevent)
            {
                // Merging the default instance would add nothing, so it returns early.
                if (msgsensorevent == MsgSensorEvent.getDefaultInstance())
                    return this;
                // Values are appended, not replaced: a builder holding [1.0] merged with a message
                // holding [2.0, 3.0] ends with [1.0, 2.0, 3.0]. Scalars are overwritten only when
                // the source has them set.
                for (int i = 0; i < msgsensorevent.getValuesCount(); i++)
                    addValues(msgsensorevent.getValues(i));
                if (msgsensorevent.hasTimestamp())
                    setTimestamp(msgsensorevent.getTimestamp());
                if (msgsensorevent.hasDeviceId())
                    setDeviceId(msgsensorevent.getDeviceId());
                mergeUnknownFields(msgsensorevent.getUnknownFields());
                onChanged();
                return this;
            }

            public final List getValuesList()
            {
                // Returns a read-only wrapper around the current list, not a copy.
                return Collections.unmodifiableList(values_);
            }

            public final int getValuesCount()
            {
                return values_.size();
            }

            public final float getValues(int i)
            {
                return ((Float)values_.get(i)).floatValue();
            }

            public final Builder addValues(float f)
            {
                // The first add after creation, or after the list was shared, swaps in a private
                // ArrayList before changing it.
                if (!(values_ instanceof ArrayList))
                    values_ = new ArrayList(values_);
                values_.add(Float.valueOf(f));
                onChanged();
                return this;
            }

            public final boolean hasTimestamp()
            {
                return (1 & bitField0_) == 1;
            }

            public final long getTimestamp()
            {
                return timestamp_;
            }

            public final Builder setTimestamp(long l)
            {
                // Marks presence even when l is 0, so the value is still written.
                bitField0_ = bitField0_ | 1;
                timestamp_ = l;
                onChanged();
                return this;
            }

            public final boolean hasDeviceId()
            {
                return (2 & bitField0_) == 2;
            }

            public final int getDeviceId()
            {
                return deviceId_;
            }

            public final Builder setDeviceId(int i)
            {
                // Marks presence even when i is 0.
                bitField0_ = bitField0_ | 2;
                deviceId_ = i;
                onChanged();
                return this;
            }
        }

    }

    private MsgSensorEventProto()
    {
    }

    /**
     * The message declares no extensions, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionregistry)
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    static Descriptors.Descriptor internal_static_MsgSensorEvent_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_MsgSensorEvent_fieldAccessorTable;
    static Descriptors.FileDescriptor descriptor;

    static {
        String sDescriptor[] = new String[1];
        // Serialized form of the file descriptor, which the protobuf runtime parses to build the
        // descriptors.
        sDescriptor[0] = "\n\034src_cpp/MsgSensorEvent.proto\"E\n\016MsgSensorEvent\022\016\n\006values\030\001 \003(\002\022\021\n\ttimestamp\030\002 \001(\004\022\020\n\bdeviceId\030\003 \001(\rB6\n\037com.norrorel.tv.service.protocolB\023MsgSensorEventProto";
        Descriptors.FileDescriptor.InternalDescriptorAssigner internaldescriptorassigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {

            public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor filedescriptor)
            {
                // Callback run once the runtime has built the file descriptor; it fills the
                // statics used by getDescriptor and the accessor tables.
                descriptor = filedescriptor;
                internal_static_MsgSensorEvent_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
                // The names Values, Timestamp and DeviceId let the accessor table find the
                // matching getter, setter and has methods by reflection.
                internal_static_MsgSensorEvent_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MsgSensorEvent_descriptor, new String[] {
                    "Values", "Timestamp", "DeviceId"
                });
                // Returning null means no extension registry is needed.
                return null;
            }

        };
        // The descriptor depends on no other files.
        Descriptors.FileDescriptor afiledescriptor[] = new Descriptors.FileDescriptor[0];
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(sDescriptor, afiledescriptor, internaldescriptorassigner);
    }
}
