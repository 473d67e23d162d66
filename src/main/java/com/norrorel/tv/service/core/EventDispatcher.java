package com.norrorel.tv.service.core;

import java.io.IOException;

/**
 * 事件调度器，用于接收原生代码中的事件消息
 * 通过监听本地LocalSocket来接收事件
 */
public final class EventDispatcher {

    /**
     * 定义事件接收器
     */
    IEventMessageListener listener;

    private EventSocketReader reader;

    /**
     * 开始监听事件
     */
    public final void startListening(){
        // Each call starts another reader thread, and listener callbacks run on that thread, not
        // on the caller's.
        reader = new EventSocketReader(this);
        new Thread(reader).start();
    }

    /**
     * 停止监听事件: the last reader started unbinds the socket's name and its thread ends, so a
     * later startListening can bind it again.
     */
    public final void stopListening(){
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置事件处理接收器
     */
    public final void setListener(IEventMessageListener listener) {
        this.listener = listener;
    }
}
