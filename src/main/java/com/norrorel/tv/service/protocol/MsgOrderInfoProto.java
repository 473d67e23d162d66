package com.norrorel.tv.service.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class MsgOrderInfoProto
{
   static Descriptors.FileDescriptor descriptor;
   static Descriptors.Descriptor internal_static_MsgOrderInfo_descriptor;
   static GeneratedMessage.FieldAccessorTable internal_static_MsgOrderInfo_fieldAccessorTable;

   // Builds the file descriptor from the serialized .proto definition
   static
   {
      String[] arrayOfString = { "\n\u001asrc_cpp/MsgOrderInfo.proto\"\u00a0\u0002\n\fMsgOrderInfo\u0012\u0010\n\bgoodName\u0018\u0001 \u0001(\t\u0012\u0010\n\bgameName\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007orderId\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006gameId\u0018\u0004 \u0001(\t\u0012\u0011\n\tchannelId\u0018\u0005 \u0001(\t\u0012\r\n\u0005token\u0018\u0006 \u0001(\t\u0012\r\n\u0005extra\u0018\u0007 \u0001(\t\u0012\u000e\n\u0006amount\u0018\b \u0001(\t\u0012\u0011\n\tnotifyURL\u0018\n \u0001(\t\u00125\n\u0006status\u0018\u000b \u0001(\u000e2\u0019.MsgOrderInfo.OrderStatus:\nTO_BE_PAID\"@\n\u000bOrderStatus\u0012\u000e\n\nTO_BE_PAID\u0010\u0001\u0012\u0010\n\fPAID_SUCCESS\u0010\u0002\u0012\u000f\n\u000bPAID_FAILED\u0010\u0003B4\n\u001fcom.gamehot.tv.service.protocolB\u0011MsgOrderInfoProto" };
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
      {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor paramAnonymousFileDescriptor)
         {
            MsgOrderInfoProto.descriptor = paramAnonymousFileDescriptor;
            MsgOrderInfoProto.internal_static_MsgOrderInfo_descriptor = (Descriptors.Descriptor)MsgOrderInfoProto.getDescriptor().getMessageTypes().get(0);
            MsgOrderInfoProto.internal_static_MsgOrderInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(MsgOrderInfoProto.internal_static_MsgOrderInfo_descriptor, new String[] { "GoodName", "GameName", "OrderId", "GameId", "ChannelId", "Token", "Extra", "Amount", "NotifyURL", "Status" });
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(arrayOfString, new Descriptors.FileDescriptor[0], assigner);
   }

   private MsgOrderInfoProto()
   {
   }

   public static Descriptors.FileDescriptor getDescriptor()
   {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry)
   {
   }

   public static final class MsgOrderInfo extends GeneratedMessage
      implements MsgOrderInfoProto.MsgOrderInfoOrBuilder
   {
      public static final int AMOUNT_FIELD_NUMBER = 8;
      public static final int CHANNELID_FIELD_NUMBER = 5;
      private static final MsgOrderInfo defaultInstance;
      public static final int EXTRA_FIELD_NUMBER = 7;
      public static final int GAMEID_FIELD_NUMBER = 4;
      public static final int GAMENAME_FIELD_NUMBER = 2;
      public static final int GOODNAME_FIELD_NUMBER = 1;
      public static final int NOTIFYURL_FIELD_NUMBER = 10;
      public static final int ORDERID_FIELD_NUMBER = 3;
      public static Parser<MsgOrderInfo> PARSER = new AbstractParser<MsgOrderInfo>()
      {
         public MsgOrderInfoProto.MsgOrderInfo parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite)
            throws InvalidProtocolBufferException
         {
            return new MsgOrderInfoProto.MsgOrderInfo(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite);
         }
      };
      public static final int STATUS_FIELD_NUMBER = 11;
      public static final int TOKEN_FIELD_NUMBER = 6;
      private static final long serialVersionUID;
      Object amount_;
      int bitField0_;
      Object channelId_;
      Object extra_;
      Object gameId_;
      Object gameName_;
      Object goodName_;
      private byte memoizedIsInitialized = -1;
      private int memoizedSerializedSize = -1;
      Object notifyURL_;
      Object orderId_;
      MsgOrderInfoProto.MsgOrderInfo.OrderStatus status_;
      Object token_;
      private final UnknownFieldSet unknownFields;

      static
      {
         serialVersionUID = 0L;
         defaultInstance = new MsgOrderInfo(true);
         defaultInstance.initFields();
      }

      private MsgOrderInfo(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
         throws InvalidProtocolBufferException
      {
         initFields();
         UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
         boolean flag = false;
         try
         {
            while (!flag)
            {
               int i = paramCodedInputStream.readTag();
               switch (i)
               {
               case 0:
                  flag = true;
                  break;
               case 10:
                  ByteString localByteString1 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x1 | this.bitField0_);
                  this.goodName_ = localByteString1;
                  break;
               case 18:
                  ByteString localByteString2 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x2 | this.bitField0_);
                  this.gameName_ = localByteString2;
                  break;
               case 26:
                  ByteString localByteString3 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x4 | this.bitField0_);
                  this.orderId_ = localByteString3;
                  break;
               case 34:
                  ByteString localByteString4 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x8 | this.bitField0_);
                  this.gameId_ = localByteString4;
                  break;
               case 42:
                  ByteString localByteString5 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x10 | this.bitField0_);
                  this.channelId_ = localByteString5;
                  break;
               case 50:
                  ByteString localByteString6 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x20 | this.bitField0_);
                  this.token_ = localByteString6;
                  break;
               case 58:
                  ByteString localByteString7 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x40 | this.bitField0_);
                  this.extra_ = localByteString7;
                  break;
               case 66:
                  ByteString localByteString8 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x80 | this.bitField0_);
                  this.amount_ = localByteString8;
                  break;
               case 82:
                  ByteString localByteString9 = paramCodedInputStream.readBytes();
                  this.bitField0_ = (0x100 | this.bitField0_);
                  this.notifyURL_ = localByteString9;
                  break;
               case 88:
                  int k = paramCodedInputStream.readEnum();
                  MsgOrderInfoProto.MsgOrderInfo.OrderStatus localOrderStatus = MsgOrderInfoProto.MsgOrderInfo.OrderStatus.valueOf(k);
                  // Unknown enum numbers are kept as unknown fields
                  if (localOrderStatus == null)
                  {
                     localBuilder.mergeVarintField(11, k);
                  }
                  else
                  {
                     this.bitField0_ = (0x200 | this.bitField0_);
                     this.status_ = localOrderStatus;
                  }
                  break;
               default:
                  boolean bool = parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, i);
                  if (!bool)
                     flag = true;
                  break;
               }
            }
         }
         catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
         {
            throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
         }
         catch (IOException localIOException)
         {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
         }
         finally
         {
            this.unknownFields = localBuilder.build();
            makeExtensionsImmutable();
         }
      }

      private MsgOrderInfo(GeneratedMessage.Builder<?> paramBuilder)
      {
         super(paramBuilder);
         this.unknownFields = paramBuilder.getUnknownFields();
      }

      private MsgOrderInfo(boolean paramBoolean)
      {
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static MsgOrderInfo getDefaultInstance()
      {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
         return MsgOrderInfoProto.internal_static_MsgOrderInfo_descriptor;
      }

      private void initFields()
      {
         this.goodName_ = "";
         this.gameName_ = "";
         this.orderId_ = "";
         this.gameId_ = "";
         this.channelId_ = "";
         this.token_ = "";
         this.extra_ = "";
         this.amount_ = "";
         this.notifyURL_ = "";
         this.status_ = MsgOrderInfoProto.MsgOrderInfo.OrderStatus.TO_BE_PAID;
      }

      public static Builder newBuilder()
      {
         return Builder.create();
      }

      public static Builder newBuilder(MsgOrderInfo paramMsgOrderInfo)
      {
         return newBuilder().mergeFrom(paramMsgOrderInfo);
      }

      public static MsgOrderInfo parseDelimitedFrom(InputStream paramInputStream)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseDelimitedFrom(paramInputStream);
      }

      public static MsgOrderInfo parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
      }

      public static MsgOrderInfo parseFrom(ByteString paramByteString)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramByteString);
      }

      public static MsgOrderInfo parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
      }

      public static MsgOrderInfo parseFrom(CodedInputStream paramCodedInputStream)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramCodedInputStream);
      }

      public static MsgOrderInfo parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
      }

      public static MsgOrderInfo parseFrom(InputStream paramInputStream)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramInputStream);
      }

      public static MsgOrderInfo parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
      }

      public static MsgOrderInfo parseFrom(byte[] paramArrayOfByte)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramArrayOfByte);
      }

      public static MsgOrderInfo parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
         throws InvalidProtocolBufferException
      {
         return (MsgOrderInfo)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
      }

      public final String getAmount()
      {
         Object localObject = this.amount_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.amount_ = str;
         }
         return str;
      }

      public final ByteString getAmountBytes()
      {
         ByteString localByteString;
         Object localObject = this.amount_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.amount_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final String getChannelId()
      {
         Object localObject = this.channelId_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.channelId_ = str;
         }
         return str;
      }

      public final ByteString getChannelIdBytes()
      {
         ByteString localByteString;
         Object localObject = this.channelId_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.channelId_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final MsgOrderInfo getDefaultInstanceForType()
      {
         return defaultInstance;
      }

      public final String getExtra()
      {
         Object localObject = this.extra_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.extra_ = str;
         }
         return str;
      }

      public final ByteString getExtraBytes()
      {
         ByteString localByteString;
         Object localObject = this.extra_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.extra_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final String getGameId()
      {
         Object localObject = this.gameId_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.gameId_ = str;
         }
         return str;
      }

      public final ByteString getGameIdBytes()
      {
         ByteString localByteString;
         Object localObject = this.gameId_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.gameId_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final String getGameName()
      {
         Object localObject = this.gameName_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.gameName_ = str;
         }
         return str;
      }

      public final ByteString getGameNameBytes()
      {
         ByteString localByteString;
         Object localObject = this.gameName_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.gameName_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final String getGoodName()
      {
         Object localObject = this.goodName_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.goodName_ = str;
         }
         return str;
      }

      public final ByteString getGoodNameBytes()
      {
         ByteString localByteString;
         Object localObject = this.goodName_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.goodName_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final String getNotifyURL()
      {
         Object localObject = this.notifyURL_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.notifyURL_ = str;
         }
         return str;
      }

      public final ByteString getNotifyURLBytes()
      {
         ByteString localByteString;
         Object localObject = this.notifyURL_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.notifyURL_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final String getOrderId()
      {
         Object localObject = this.orderId_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.orderId_ = str;
         }
         return str;
      }

      public final ByteString getOrderIdBytes()
      {
         ByteString localByteString;
         Object localObject = this.orderId_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.orderId_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final Parser<MsgOrderInfo> getParserForType()
      {
         return PARSER;
      }

      public final int getSerializedSize()
      {
         int i = this.memoizedSerializedSize;
         if (i == -1)
         {
            i = 0;
            if ((0x1 & this.bitField0_) == 1)
               i = 0 + CodedOutputStream.computeBytesSize(1, getGoodNameBytes());
            if ((0x2 & this.bitField0_) == 2)
               i += CodedOutputStream.computeBytesSize(2, getGameNameBytes());
            if ((0x4 & this.bitField0_) == 4)
               i += CodedOutputStream.computeBytesSize(3, getOrderIdBytes());
            if ((0x8 & this.bitField0_) == 8)
               i += CodedOutputStream.computeBytesSize(4, getGameIdBytes());
            if ((0x10 & this.bitField0_) == 16)
               i += CodedOutputStream.computeBytesSize(5, getChannelIdBytes());
            if ((0x20 & this.bitField0_) == 32)
               i += CodedOutputStream.computeBytesSize(6, getTokenBytes());
            if ((0x40 & this.bitField0_) == 64)
               i += CodedOutputStream.computeBytesSize(7, getExtraBytes());
            if ((0x80 & this.bitField0_) == 128)
               i += CodedOutputStream.computeBytesSize(8, getAmountBytes());
            if ((0x100 & this.bitField0_) == 256)
               i += CodedOutputStream.computeBytesSize(10, getNotifyURLBytes());
            if ((0x200 & this.bitField0_) == 512)
               i += CodedOutputStream.computeEnumSize(11, this.status_.getNumber());
            int j = i + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = j;
            i = j;
         }
         return i;
      }

      public final MsgOrderInfoProto.MsgOrderInfo.OrderStatus getStatus()
      {
         return this.status_;
      }

      public final String getToken()
      {
         Object localObject = this.token_;
         String str;
         if ((localObject instanceof String))
         {
            str = (String)localObject;
         }
         else
         {
            ByteString localByteString = (ByteString)localObject;
            str = localByteString.toStringUtf8();
            if (localByteString.isValidUtf8())
               this.token_ = str;
         }
         return str;
      }

      public final ByteString getTokenBytes()
      {
         ByteString localByteString;
         Object localObject = this.token_;
         if ((localObject instanceof String))
         {
            localByteString = ByteString.copyFromUtf8((String)localObject);
            this.token_ = localByteString;
         }
         else
         {
            localByteString = (ByteString)localObject;
         }
         return localByteString;
      }

      public final UnknownFieldSet getUnknownFields()
      {
         return this.unknownFields;
      }

      public final boolean hasAmount()
      {
         return (0x80 & this.bitField0_) == 128;
      }

      public final boolean hasChannelId()
      {
         return (0x10 & this.bitField0_) == 16;
      }

      public final boolean hasExtra()
      {
         return (0x40 & this.bitField0_) == 64;
      }

      public final boolean hasGameId()
      {
         return (0x8 & this.bitField0_) == 8;
      }

      public final boolean hasGameName()
      {
         return (0x2 & this.bitField0_) == 2;
      }

      public final boolean hasGoodName()
      {
         return (0x1 & this.bitField0_) == 1;
      }

      public final boolean hasNotifyURL()
      {
         return (0x100 & this.bitField0_) == 256;
      }

      public final boolean hasOrderId()
      {
         return (0x4 & this.bitField0_) == 4;
      }

      public final boolean hasStatus()
      {
         return (0x200 & this.bitField0_) == 512;
      }

      public final boolean hasToken()
      {
         return (0x20 & this.bitField0_) == 32;
      }

      protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
         return MsgOrderInfoProto.internal_static_MsgOrderInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgOrderInfo.class, Builder.class);
      }

      public final boolean isInitialized()
      {
         int i = this.memoizedIsInitialized;
         boolean bool;
         if (i != -1)
         {
            bool = (i == 1);
         }
         else
         {
            this.memoizedIsInitialized = 1;
            bool = true;
         }
         return bool;
      }

      public final Builder newBuilderForType()
      {
         return newBuilder();
      }

      protected final Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
      {
         return new Builder(paramBuilderParent);
      }

      public final Builder toBuilder()
      {
         return newBuilder(this);
      }

      protected final Object writeReplace()
         throws ObjectStreamException
      {
         return super.writeReplace();
      }

      public final void writeTo(CodedOutputStream paramCodedOutputStream)
         throws IOException
      {
         getSerializedSize();
         if ((0x1 & this.bitField0_) == 1)
            paramCodedOutputStream.writeBytes(1, getGoodNameBytes());
         if ((0x2 & this.bitField0_) == 2)
            paramCodedOutputStream.writeBytes(2, getGameNameBytes());
         if ((0x4 & this.bitField0_) == 4)
            paramCodedOutputStream.writeBytes(3, getOrderIdBytes());
         if ((0x8 & this.bitField0_) == 8)
            paramCodedOutputStream.writeBytes(4, getGameIdBytes());
         if ((0x10 & this.bitField0_) == 16)
            paramCodedOutputStream.writeBytes(5, getChannelIdBytes());
         if ((0x20 & this.bitField0_) == 32)
            paramCodedOutputStream.writeBytes(6, getTokenBytes());
         if ((0x40 & this.bitField0_) == 64)
            paramCodedOutputStream.writeBytes(7, getExtraBytes());
         if ((0x80 & this.bitField0_) == 128)
            paramCodedOutputStream.writeBytes(8, getAmountBytes());
         if ((0x100 & this.bitField0_) == 256)
            paramCodedOutputStream.writeBytes(10, getNotifyURLBytes());
         if ((0x200 & this.bitField0_) == 512)
            paramCodedOutputStream.writeEnum(11, this.status_.getNumber());
         getUnknownFields().writeTo(paramCodedOutputStream);
      }

      public static enum OrderStatus
         implements ProtocolMessageEnum
      {
         TO_BE_PAID(0, 1),
         PAID_SUCCESS(1, 2),
         PAID_FAILED(2, 3);

         public static final int PAID_FAILED_VALUE = 3;
         public static final int PAID_SUCCESS_VALUE = 2;
         public static final int TO_BE_PAID_VALUE = 1;
         private static Internal.EnumLiteMap<OrderStatus> internalValueMap = new Internal.EnumLiteMap<OrderStatus>()
         {
            public MsgOrderInfoProto.MsgOrderInfo.OrderStatus findValueByNumber(int paramAnonymousInt)
            {
               return MsgOrderInfoProto.MsgOrderInfo.OrderStatus.valueOf(paramAnonymousInt);
            }
         };
         private static final OrderStatus[] VALUES = values();
         private final int index;
         private final int value;

         private OrderStatus(int paramInt1, int paramInt2)
         {
            this.index = paramInt1;
            this.value = paramInt2;
         }

         public static final Descriptors.EnumDescriptor getDescriptor()
         {
            return (Descriptors.EnumDescriptor)MsgOrderInfoProto.MsgOrderInfo.getDescriptor().getEnumTypes().get(0);
         }

         public static Internal.EnumLiteMap<OrderStatus> internalGetValueMap()
         {
            return internalValueMap;
         }

         public static OrderStatus valueOf(int paramInt)
         {
            OrderStatus localObject;
            switch (paramInt)
            {
            case 1:
               localObject = TO_BE_PAID;
               break;
            case 2:
               localObject = PAID_SUCCESS;
               break;
            case 3:
               localObject = PAID_FAILED;
               break;
            default:
               localObject = null;
               break;
            }
            return localObject;
         }

         public static OrderStatus valueOf(Descriptors.EnumValueDescriptor paramEnumValueDescriptor)
         {
            if (paramEnumValueDescriptor.getType() != getDescriptor())
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            return VALUES[paramEnumValueDescriptor.getIndex()];
         }

         public final Descriptors.EnumDescriptor getDescriptorForType()
         {
            return getDescriptor();
         }

         public final int getNumber()
         {
            return this.value;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor()
         {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
         }
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder>
         implements MsgOrderInfoProto.MsgOrderInfoOrBuilder
      {
         private int bitField0_;
         private Object goodName_ = "";
         private Object gameName_ = "";
         private Object orderId_ = "";
         private Object gameId_ = "";
         private Object channelId_ = "";
         private Object token_ = "";
         private Object extra_ = "";
         private Object amount_ = "";
         private Object notifyURL_ = "";
         private MsgOrderInfoProto.MsgOrderInfo.OrderStatus status_ = MsgOrderInfoProto.MsgOrderInfo.OrderStatus.TO_BE_PAID;

         private Builder()
         {
         }

         private Builder(GeneratedMessage.BuilderParent paramBuilderParent)
         {
            super(paramBuilderParent);
         }

         private static Builder create()
         {
            return new Builder();
         }

         public final MsgOrderInfoProto.MsgOrderInfo getDefaultInstanceForType()
         {
            return MsgOrderInfoProto.MsgOrderInfo.getDefaultInstance();
         }

         protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
         {
            return MsgOrderInfoProto.internal_static_MsgOrderInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MsgOrderInfoProto.MsgOrderInfo.class, Builder.class);
         }

         public final Descriptors.Descriptor getDescriptorForType()
         {
            return MsgOrderInfoProto.internal_static_MsgOrderInfo_descriptor;
         }

         public final MsgOrderInfoProto.MsgOrderInfo build()
         {
            MsgOrderInfoProto.MsgOrderInfo localMsgOrderInfo = buildPartial();
            if (!localMsgOrderInfo.isInitialized())
               throw newUninitializedMessageException(localMsgOrderInfo);
            return localMsgOrderInfo;
         }

         public final MsgOrderInfoProto.MsgOrderInfo buildPartial()
         {
            MsgOrderInfoProto.MsgOrderInfo localMsgOrderInfo = new MsgOrderInfoProto.MsgOrderInfo(this);
            localMsgOrderInfo.goodName_ = this.goodName_;
            localMsgOrderInfo.gameName_ = this.gameName_;
            localMsgOrderInfo.orderId_ = this.orderId_;
            localMsgOrderInfo.gameId_ = this.gameId_;
            localMsgOrderInfo.channelId_ = this.channelId_;
            localMsgOrderInfo.token_ = this.token_;
            localMsgOrderInfo.extra_ = this.extra_;
            localMsgOrderInfo.amount_ = this.amount_;
            localMsgOrderInfo.notifyURL_ = this.notifyURL_;
            localMsgOrderInfo.status_ = this.status_;
            localMsgOrderInfo.bitField0_ = this.bitField0_;
            onBuilt();
            return localMsgOrderInfo;
         }

         public final Builder mergeFrom(MsgOrderInfoProto.MsgOrderInfo paramMsgOrderInfo)
         {
            if (paramMsgOrderInfo == MsgOrderInfoProto.MsgOrderInfo.getDefaultInstance())
               return this;
            if (paramMsgOrderInfo.hasGoodName())
            {
               this.bitField0_ |= 0x1;
               this.goodName_ = paramMsgOrderInfo.goodName_;
            }
            if (paramMsgOrderInfo.hasGameName())
            {
               this.bitField0_ |= 0x2;
               this.gameName_ = paramMsgOrderInfo.gameName_;
            }
            if (paramMsgOrderInfo.hasOrderId())
            {
               this.bitField0_ |= 0x4;
               this.orderId_ = paramMsgOrderInfo.orderId_;
            }
            if (paramMsgOrderInfo.hasGameId())
            {
               this.bitField0_ |= 0x8;
               this.gameId_ = paramMsgOrderInfo.gameId_;
            }
            if (paramMsgOrderInfo.hasChannelId())
            {
               this.bitField0_ |= 0x10;
               this.channelId_ = paramMsgOrderInfo.channelId_;
            }
            if (paramMsgOrderInfo.hasToken())
            {
               this.bitField0_ |= 0x20;
               this.token_ = paramMsgOrderInfo.token_;
            }
            if (paramMsgOrderInfo.hasExtra())
            {
               this.bitField0_ |= 0x40;
               this.extra_ = paramMsgOrderInfo.extra_;
            }
            if (paramMsgOrderInfo.hasAmount())
            {
               this.bitField0_ |= 0x80;
               this.amount_ = paramMsgOrderInfo.amount_;
            }
            if (paramMsgOrderInfo.hasNotifyURL())
            {
               this.bitField0_ |= 0x100;
               this.notifyURL_ = paramMsgOrderInfo.notifyURL_;
            }
            if (paramMsgOrderInfo.hasStatus())
            {
               this.bitField0_ |= 0x200;
               this.status_ = paramMsgOrderInfo.status_;
            }
            mergeUnknownFields(paramMsgOrderInfo.getUnknownFields());
            onChanged();
            return this;
         }

         private static String toStringValue(Object paramObject)
         {
            if ((paramObject instanceof String))
               return (String)paramObject;
            return ((ByteString)paramObject).toStringUtf8();
         }

         private static ByteString toBytesValue(Object paramObject)
         {
            if ((paramObject instanceof String))
               return ByteString.copyFromUtf8((String)paramObject);
            return (ByteString)paramObject;
         }

         public final String getAmount()
         {
            return toStringValue(this.amount_);
         }

         public final ByteString getAmountBytes()
         {
            return toBytesValue(this.amount_);
         }

         public final Builder setAmount(String paramString)
         {
            this.bitField0_ |= 0x80;
            this.amount_ = paramString;
            onChanged();
            return this;
         }

         public final String getChannelId()
         {
            return toStringValue(this.channelId_);
         }

         public final ByteString getChannelIdBytes()
         {
            return toBytesValue(this.channelId_);
         }

         public final Builder setChannelId(String paramString)
         {
            this.bitField0_ |= 0x10;
            this.channelId_ = paramString;
            onChanged();
            return this;
         }

         public final String getExtra()
         {
            return toStringValue(this.extra_);
         }

         public final ByteString getExtraBytes()
         {
            return toBytesValue(this.extra_);
         }

         public final Builder setExtra(String paramString)
         {
            this.bitField0_ |= 0x40;
            this.extra_ = paramString;
            onChanged();
            return this;
         }

         public final String getGameId()
         {
            return toStringValue(this.gameId_);
         }

         public final ByteString getGameIdBytes()
         {
            return toBytesValue(this.gameId_);
         }

         public final Builder setGameId(String paramString)
         {
            this.bitField0_ |= 0x8;
            this.gameId_ = paramString;
            onChanged();
            return this;
         }

         public final String getGameName()
         {
            return toStringValue(this.gameName_);
         }

         public final ByteString getGameNameBytes()
         {
            return toBytesValue(this.gameName_);
         }

         public final Builder setGameName(String paramString)
         {
            this.bitField0_ |= 0x2;
            this.gameName_ = paramString;
            onChanged();
            return this;
         }

         public final String getGoodName()
         {
            return toStringValue(this.goodName_);
         }

         public final ByteString getGoodNameBytes()
         {
            return toBytesValue(this.goodName_);
         }

         public final Builder setGoodName(String paramString)
         {
            this.bitField0_ |= 0x1;
            this.goodName_ = paramString;
            onChanged();
            return this;
         }

         public final String getNotifyURL()
         {
            return toStringValue(this.notifyURL_);
         }

         public final ByteString getNotifyURLBytes()
         {
            return toBytesValue(this.notifyURL_);
         }

         public final Builder setNotifyURL(String paramString)
         {
            this.bitField0_ |= 0x100;
            this.notifyURL_ = paramString;
            onChanged();
            return this;
         }

         public final String getOrderId()
         {
            return toStringValue(this.orderId_);
         }

         public final ByteString getOrderIdBytes()
         {
            return toBytesValue(this.orderId_);
         }

         public final Builder setOrderId(String paramString)
         {
            this.bitField0_ |= 0x4;
            this.orderId_ = paramString;
            onChanged();
            return this;
         }

         public final MsgOrderInfoProto.MsgOrderInfo.OrderStatus getStatus()
         {
            return this.status_;
         }

         public final Builder setStatus(MsgOrderInfoProto.MsgOrderInfo.OrderStatus paramOrderStatus)
         {
            this.bitField0_ |= 0x200;
            this.status_ = paramOrderStatus;
            onChanged();
            return this;
         }

         public final String getToken()
         {
            return toStringValue(this.token_);
         }

         public final ByteString getTokenBytes()
         {
            return toBytesValue(this.token_);
         }

         public final Builder setToken(String paramString)
         {
            this.bitField0_ |= 0x20;
            this.token_ = paramString;
            onChanged();
            return this;
         }

         public final boolean hasAmount()
         {
            return (0x80 & this.bitField0_) == 128;
         }

         public final boolean hasChannelId()
         {
            return (0x10 & this.bitField0_) == 16;
         }

         public final boolean hasExtra()
         {
            return (0x40 & this.bitField0_) == 64;
         }

         public final boolean hasGameId()
         {
            return (0x8 & this.bitField0_) == 8;
         }

         public final boolean hasGameName()
         {
            return (0x2 & this.bitField0_) == 2;
         }

         public final boolean hasGoodName()
         {
            return (0x1 & this.bitField0_) == 1;
         }

         public final boolean hasNotifyURL()
         {
            return (0x100 & this.bitField0_) == 256;
         }

         public final boolean hasOrderId()
         {
            return (0x4 & this.bitField0_) == 4;
         }

         public final boolean hasStatus()
         {
            return (0x200 & this.bitField0_) == 512;
         }

         public final boolean hasToken()
         {
            return (0x20 & this.bitField0_) == 32;
         }
      }
   }

   public static abstract interface MsgOrderInfoOrBuilder extends MessageOrBuilder
   {
      public abstract String getAmount();

      public abstract ByteString getAmountBytes();

      public abstract String getChannelId();

      public abstract ByteString getChannelIdBytes();

      public abstract String getExtra();

      public abstract ByteString getExtraBytes();

      public abstract String getGameId();

      public abstract ByteString getGameIdBytes();

      public abstract String getGameName();

      public abstract ByteString getGameNameBytes();

      public abstract String getGoodName();

      public abstract ByteString getGoodNameBytes();

      public abstract String getNotifyURL();

      public abstract ByteString getNotifyURLBytes();

      public abstract String getOrderId();

      public abstract ByteString getOrderIdBytes();

      public abstract MsgOrderInfoProto.MsgOrderInfo.OrderStatus getStatus();

      public abstract String getToken();

      public abstract ByteString getTokenBytes();

      public abstract boolean hasAmount();

      public abstract boolean hasChannelId();

      public abstract boolean hasExtra();

      public abstract boolean hasGameId();

      public abstract boolean hasGameName();

      public abstract boolean hasGoodName();

      public abstract boolean hasNotifyURL();

      public abstract boolean hasOrderId();

      public abstract boolean hasStatus();

      public abstract boolean hasToken();
   }
}
