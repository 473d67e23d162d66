package com.norrorel.tv.service.core;

import com.norrorel.tv.service.protocol.MsgKeyEventProto;
import com.norrorel.tv.service.protocol.MsgMotionEventProto;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto;
import com.norrorel.tv.service.protocol.MsgPlayerProto;
import com.norrorel.tv.service.protocol.MsgSensorEventProto;

/**
 * 事件消息监听器
 */
public interface IEventMessageListener {
    /**按键事件 {@link MsgKeyEventProto.MsgKeyEvent}*/
    void onMsgKeyEvent(MsgKeyEventProto.MsgKeyEvent msgKeyEvent);

    /**摇杆事件 {@link MsgMotionEventProto.MsgMotionEvent}*/
    void onMsgMotionEvent(MsgMotionEventProto.MsgMotionEvent msgMotionEvent);

    /**传感器事件 {@link MsgSensorEventProto.MsgSensorEvent}*/
    void onMsgSensorEvent(MsgSensorEventProto.MsgSensorEvent msgSensorEvent);

    /**游戏手柄连接事件 {@link MsgPlayerProto.MsgPlayer}*/
    void onMsgPlayerConnected(MsgPlayerProto.MsgPlayer msgPlayer);

    /**游戏手柄断开连接事件 {@link MsgPlayerProto.MsgPlayer}*/
    void onMsgPlayerDisconnected(MsgPlayerProto.MsgPlayer msgPlayer);

    /**支付结果事件 {@link MsgOrderInfoProto.MsgOrderInfo}*/
    void onMsgOrderInfo(MsgOrderInfoProto.MsgOrderInfo msgOrderInfo);
}
