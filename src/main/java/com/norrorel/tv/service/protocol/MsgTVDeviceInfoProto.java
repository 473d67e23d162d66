/*
 * Defines a message with two optional float fields, width (field 1) and height (field 2), and the
 * code to parse it, size it, write it back out and build it. Bytes go through PARSER into a
 * private constructor that reads tags one at a time. That constructor sets a presence bit in
 * bitField0_ for each field it sees and keeps unrecognised tags as unknown fields. The Builder
 * holds its own copies of the fields and bits, and buildPartial copies them into a new message. A
 * static initializer fills the shared descriptor and field accessor table once, and the reflective
 * accessors of both the message and the Builder read them.
 */
package com.norrorel.tv.service.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class MsgTVDeviceInfoProto {
	
	/**
	 * Read access shared by the message and its Builder, so callers can accept either one.
	 */
	public interface MsgTVDeviceInfoOrBuilder extends
			MessageOrBuilder {
		float getHeight();
		float getWidth();
		boolean hasHeight();
		boolean hasWidth();
	}
	
	public static final class MsgTVDeviceInfo extends
			GeneratedMessage implements MsgTVDeviceInfoOrBuilder {
		@Override
		public final Parser getParserForType() {
			return PARSER;
		}
		/**
		 * Must match the tag 21 in the parser and the number passed to computeFloatSize and
		 * writeFloat for height.
		 */
		public static final int HEIGHT_FIELD_NUMBER = 2;
		public static final int WIDTH_FIELD_NUMBER = 1;
		private static final MsgTVDeviceInfo defaultInstance;
		private static final long serialVersionUID = 0L;
		/**
		 * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, which
		 * runs the stream constructor below.
		 */
		public static Parser<MsgTVDeviceInfo> PARSER = new AbstractParser<MsgTVDeviceInfo>() {
			public MsgTVDeviceInfo parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new MsgTVDeviceInfo(input, extensionRegistry);
			}
		};
		/**
		 * Presence bits: 0x1 means width was set or read, 0x2 means height was. getSerializedSize
		 * and writeTo emit only fields whose bit is set.
		 */
		int bitField0_;
		float height_;
		/**
		 * -1 means not yet checked and 1 means initialized.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * -1 means the size has not been computed yet. The cache assumes the fields no longer
		 * change once the message is handed out.
		 */
		private int memoizedSerializedSize = -1;
		float width_;
		/**
		 * Holds fields this type does not recognise, so writeTo can emit them again unchanged.
		 */
		private final UnknownFieldSet unknownFields;
		static {
			// Uses the noInit constructor, which has no input to read, then zeroes both fields.
			defaultInstance = new MsgTVDeviceInfo(true);
			defaultInstance.initFields();
		}
		private MsgTVDeviceInfo(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			// Absent fields therefore read as 0.0 while their presence bits stay clear.
			this.initFields();
			UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					// readTag returns 0 at the end of the input, which ends the loop normally.
					case 0:
						done = true;
						break;
					// field 1 (width), fixed32 wire type
					case 13:
						// 13 is (1 << 3) | 5, field 1 with wire type 5. If the field occurs twice,
						// the later value overwrites the earlier one.
						this.bitField0_ = (0x1 | this.bitField0_);
						this.width_ = input.readFloat();
						break;
					// field 2 (height), fixed32 wire type
					case 21:
						// 21 is (2 << 3) | 5, field 2 with wire type 5.
						this.bitField0_ = (0x2 | this.bitField0_);
						this.height_ = input.readFloat();
						break;
					default:
						// Stores the tag and its payload as an unknown field. A false return, as
						// for an end-group tag, stops parsing.
						if (!this.parseUnknownField(input, unknownFieldsBuilder,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message to the exception so the caller can inspect
				// what was read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Plain I/O failures are rethrown as parse errors that carry the partial message.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs in finally so the final unknownFields is assigned on both the success and
				// the failure paths.
				this.unknownFields = unknownFieldsBuilder.build();
				this.makeExtensionsImmutable();
			}
		}
		
		/**
		 * Field values and bits are not copied here; buildPartial assigns them right after this
		 * constructor returns.
		 */
		private MsgTVDeviceInfo(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		private MsgTVDeviceInfo(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		public static MsgTVDeviceInfo getDefaultInstance() {
			return defaultInstance;
		}
		public static final Descriptors.Descriptor getDescriptor() {
			return MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_descriptor;
		}
		private void initFields() {
			this.width_ = 0.0F;
			this.height_ = 0.0F;
		}
		public static MsgTVDeviceInfo.Builder newBuilder() {
			return MsgTVDeviceInfo.Builder.create();
		}
		
		public static MsgTVDeviceInfo.Builder newBuilder(MsgTVDeviceInfo prototype) {
			// Starts a fresh Builder and merges in only the prototype's present fields.
			return newBuilder().mergeFrom(prototype);
		}
		public static MsgTVDeviceInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static MsgTVDeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		public static MsgTVDeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static MsgTVDeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static MsgTVDeviceInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static MsgTVDeviceInfo parseFrom(
				CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		public static MsgTVDeviceInfo parseFrom(
				InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static MsgTVDeviceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		public static MsgTVDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static MsgTVDeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		@Override
		public final MsgTVDeviceInfo getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		@Override
		public final float getHeight() {
			return this.height_;
		}
		
		@Override
		public final int getSerializedSize() {
			int cached = this.memoizedSerializedSize;
			if (cached != -1) {
				return cached;
			}
			int size = 0;
			if ((0x1 & this.bitField0_) == 1) {
				// Each present float costs one tag byte plus four data bytes. With both fields set
				// the size is 5 + 5 = 10, plus any unknown fields.
				size += CodedOutputStream.computeFloatSize(1, this.width_);
			}
			if ((0x2 & this.bitField0_) == 2) {
				size += CodedOutputStream.computeFloatSize(2, this.height_);
			}
			size += this.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}
		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}
		@Override
		public final float getWidth() {
			return this.width_;
		}
		@Override
		public final boolean hasHeight() {
			// Tells an explicit 0.0 apart from an absent field, since getHeight returns 0.0 in
			// both cases.
			return (0x2 & this.bitField0_) == 2;
		}
		@Override
		public final boolean hasWidth() {
			return (0x1 & this.bitField0_) == 1;
		}
		@Override
		protected final FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgTVDeviceInfo.class, Builder.class);
		}
		@Override
		public final boolean isInitialized() {
			// No field is required and the byte is only ever set to 1, so this returns true on
			// every call.
			boolean initialized = true;
			byte state = this.memoizedIsInitialized;
			if (state != -1) {
				if (state != 1) {
					initialized = false;
				}
			} else {
				this.memoizedIsInitialized = 1;
			}
			return initialized;
		}
		@Override
		public final MsgTVDeviceInfo.Builder newBuilderForType() {
			return newBuilder();
		}
		@Override
		protected final MsgTVDeviceInfo.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			return new MsgTVDeviceInfo.Builder(parent);
		}
		@Override
		public final MsgTVDeviceInfo.Builder toBuilder() {
			return newBuilder(this);
		}
		@Override
		protected final Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}
		@Override
		public final void writeTo(CodedOutputStream output) throws IOException {
			// Fills the size cache; the return value is not needed for the writes below.
			this.getSerializedSize();
			if ((0x1 & this.bitField0_) == 1) {
				output.writeFloat(1, this.width_);
			}
			if ((0x2 & this.bitField0_) == 2) {
				output.writeFloat(2, this.height_);
			}
			// Unknown fields are written after the known ones, in the order they were kept.
			this.getUnknownFields().writeTo(output);
		}

		/**
		 * Mutable counterpart of the message; each setter records presence and notifies the parent
		 * through onChanged.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder> implements MsgTVDeviceInfoOrBuilder {
			private int bitField0_;
			private float width_;
			private float height_;

			private Builder() {
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
			}

			private static Builder create() {
				return new Builder();
			}

			@Override
			public final MsgTVDeviceInfo getDefaultInstanceForType() {
				return MsgTVDeviceInfo.getDefaultInstance();
			}

			@Override
			protected final FieldAccessorTable internalGetFieldAccessorTable() {
				return MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgTVDeviceInfo.class, Builder.class);
			}

			@Override
			public final Descriptors.Descriptor getDescriptorForType() {
				return MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_descriptor;
			}

			@Override
			public final MsgTVDeviceInfo build() {
				MsgTVDeviceInfo result = buildPartial();
				if (!result.isInitialized()) {
					// Unreachable in practice, because isInitialized here always returns true.
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public final MsgTVDeviceInfo buildPartial() {
				// This constructor takes the Builder's unknown fields; values and bits are copied
				// next.
				MsgTVDeviceInfo result = new MsgTVDeviceInfo(this);
				result.width_ = this.width_;
				result.height_ = this.height_;
				// Copying the bits keeps hasWidth and hasHeight on the built message in line with
				// the Builder.
				result.bitField0_ = this.bitField0_;
				onBuilt();
				return result;
			}

			public final Builder mergeFrom(MsgTVDeviceInfo other) {
				// The default instance has no present fields, so an identity check can return
				// early.
				if (other == MsgTVDeviceInfo.getDefaultInstance()) {
					return this;
				}
				// Only present fields overwrite. If other has only height 5.0, this builder keeps
				// its width and takes height 5.0.
				if (other.hasWidth()) {
					setWidth(other.getWidth());
				}
				if (other.hasHeight()) {
					setHeight(other.getHeight());
				}
				// Unknown fields from other are merged in, not replaced.
				mergeUnknownFields(other.getUnknownFields());
				onChanged();
				return this;
			}

			@Override
			public final float getWidth() {
				return this.width_;
			}

			@Override
			public final boolean hasWidth() {
				return (0x1 & this.bitField0_) == 1;
			}

			public final Builder setWidth(float value) {
				// The bit is set even when value is 0.0, so the field is written out as present.
				this.bitField0_ |= 0x1;
				this.width_ = value;
				onChanged();
				return this;
			}

			@Override
			public final float getHeight() {
				return this.height_;
			}

			@Override
			public final boolean hasHeight() {
				return (0x2 & this.bitField0_) == 2;
			}

			public final Builder setHeight(float value) {
				this.bitField0_ |= 0x2;
				this.height_ = value;
				onChanged();
				return this;
			}
		}
		
	}
	
    
	/**
	 * These three fields are assigned by the assigner below during static initialization and stay
	 * null until then.
	 */
	static Descriptor internal_static_MsgTVDeviceInfo_descriptor;
	static FieldAccessorTable internal_static_MsgTVDeviceInfo_fieldAccessorTable;
	static FileDescriptor descriptor;

	static {
		// serialized file descriptor of MsgTVDeviceInfo.proto
		String[] descriptorData = { "\n\025MsgTVDeviceInfo.proto\"0\n\017MsgTVDeviceI"
				+ "nfo\022\r\n\005width\030\001 \001(\002\022\016\n\006height\030\002 \001(\002B7\n\037"
				+ "com.norrorel.tv.service.protocolB\024MsgTVD"
				+ "eviceInfoProto" };
		// Called back with the built FileDescriptor so that the static fields can be filled from
		// it.
		InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(
					FileDescriptor root) {
				MsgTVDeviceInfoProto.descriptor = root;
				// Index 0 is the first message type declared in the descriptor.
				MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_descriptor = MsgTVDeviceInfoProto.getDescriptor().getMessageTypes().get(0);
				// The names Width and Height are resolved against getWidth, setWidth, hasWidth and
				// the height equivalents when the table is first used.
				MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_fieldAccessorTable = new FieldAccessorTable( MsgTVDeviceInfoProto.internal_static_MsgTVDeviceInfo_descriptor, new String[] { "Width", "Height" });
				// Returning null means no extension registry is supplied for this file.
				return null;
			}
		};
		// Passes an empty dependency array and runs when this outer class is first initialized,
		// for example through MsgTVDeviceInfo.getDescriptor.
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new FileDescriptor[0], assigner);
	}
	
	private MsgTVDeviceInfoProto() {
	}
	public static FileDescriptor getDescriptor() {
		return descriptor;
	}
	/**
	 * Leaves the registry unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}
}
