package com.norrorel.tv.service.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class MsgKeyEventProto$1 implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    MsgKeyEventProto$1() {
    }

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
}
