package com.norrorel.tv.service.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

public final class MsgKeyEventProto {
    static com.google.protobuf.Descriptors.Descriptor internal_static_MsgKeyEvent_descriptor;
    static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_MsgKeyEvent_fieldAccessorTable;
    static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[] {"\n\u0019src_cpp/MsgKeyEvent.proto\"u\n\u000bMsgKeyEvent\u0012\u000e\n\u0006action\u0018\u0001 \u0001(\r\u0012\u0010\n\bde" +
                "viceId\u0018\u0002 \u0001(\r\u0012\u000f\n\u0007keyCode\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006source\u0018\u0004 \u0001(\u0005\u0012\u0010" +
                "\n\bdownTime\u0018\u0005 \u0001(\u0004\u0012\u0011\n\teventTime\u0018\u0006 \u0001(\u0004B3\n\u001fcom.gamehot.t" +
                "v.service.protocolB\u0010MsgKeyEventProto"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new MsgKeyEventProto$1();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private MsgKeyEventProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
}
