/*
 * Runs on its own thread, binds a local server socket under a fixed name and serves one connection
 * at a time. Each accepted connection from the same uid carries one serialized parcel, and the
 * parcel's type string picks both the payload message to decode and the listener callback to call
 * on the dispatcher. EventDispatcher creates and starts the reader and later calls close. close
 * shares the closed flag and the socket field with run under the reader's lock. Connections are
 * handled one after another, so a slow listener callback delays the next accept.
 */
package com.norrorel.tv.service.core;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Process;

import com.norrorel.tv.service.protocol.MsgKeyEventProto;
import com.norrorel.tv.service.protocol.MsgMotionEventProto;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto;
import com.norrorel.tv.service.protocol.MsgParcelProto;
import com.norrorel.tv.service.protocol.MsgPlayerProto;
import com.norrorel.tv.service.protocol.MsgSensorEventProto;

import java.io.IOException;

/**
 * 事件socket事件读取器类，不对外部开放
 * 解析底层这里包装的事件封包{@link MsgParcelProto.MsgParcel},根据getType()获取类型，然后委托事件调度器去回调相关的方法
 */
final class EventSocketReader implements Runnable {
    final EventDispatcher dispatcher;
    private LocalServerSocket serverSocket;
    /**
     * Set by close and read by run, both under this object's lock, so a close that comes before
     * the bind is not lost.
     */
    private boolean closed;

    EventSocketReader(EventDispatcher dispatcher){
        this.dispatcher = dispatcher;
    }

    /**
     * Unbinds the socket's name, which ends the accept loop; a reader not bound yet ends as soon
     * as it binds.
     */
    synchronized void close() throws IOException {
        closed = true;
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    @Override
    public final void run() {
        try {
            LocalServerSocket localServerSocket=new LocalServerSocket("game_hot_event_local_socket");
            // Whichever of this block and close runs second sees the other's write: if close ran
            // first, closed is already true and the fresh socket is closed here; if close runs
            // later, it finds serverSocket set and closes it.
            synchronized (this) {
                serverSocket = localServerSocket;
                if (closed) {
                    localServerSocket.close();
                    return;
                }
            }
            while (true) {
                LocalSocket localSocket = localServerSocket.accept();
                if (localSocket.getPeerCredentials().getUid() != Process.myUid()) {
                    //只接收本应用进程(原生核心)发来的事件
                    localSocket.close();
                    continue;
                }
                try {
                    // Parsing from the stream reads until the peer ends the connection, so each
                    // connection carries one parcel.
                    MsgParcelProto.MsgParcel parcel = MsgParcelProto.MsgParcel.parseFrom(localSocket.getInputStream());
                    String type = parcel.getType();

                    // Types are matched exactly, and any other type string is skipped with no
                    // callback. The listener is read fresh for each event, so setListener must
                    // have run before events arrive.
                    if (type.equals("onMsgKeyEvent")){
                        //按键消息
                        MsgKeyEventProto.MsgKeyEvent data=MsgKeyEventProto.MsgKeyEvent.parseFrom(parcel.getContentBytes());
                        dispatcher.listener.onMsgKeyEvent(data);
                    }
                    else if(type.equals("onMsgMotionEvent")){
                        //摇杆消息
                        MsgMotionEventProto.MsgMotionEvent data=MsgMotionEventProto.MsgMotionEvent.parseFrom(parcel.getContentBytes());
                        dispatcher.listener.onMsgMotionEvent(data);
                    }
                    else if(type.equals("onMsgSensorEvent")){
                        //传感器消息
                        MsgSensorEventProto.MsgSensorEvent data=MsgSensorEventProto.MsgSensorEvent.parseFrom(parcel.getContentBytes());
                        dispatcher.listener.onMsgSensorEvent(data);
                    }
                    else if(type.equals("onMsgPlayerConnected")){
                        //手柄连接消息
                        MsgPlayerProto.MsgPlayer data=MsgPlayerProto.MsgPlayer.parseFrom(parcel.getContentBytes());
                        dispatcher.listener.onMsgPlayerConnected(data);
                    }
                    else if(type.equals("onMsgPlayerDisconnected")){
                        //手柄断开消息
                        MsgPlayerProto.MsgPlayer data=MsgPlayerProto.MsgPlayer.parseFrom(parcel.getContentBytes());
                        dispatcher.listener.onMsgPlayerDisconnected(data);
                    }
                    else if(type.equals("onMsgOrderInfo")){
                        //订单消息
                        MsgOrderInfoProto.MsgOrderInfo data=MsgOrderInfoProto.MsgOrderInfo.parseFrom(parcel.getContentBytes());
                        dispatcher.listener.onMsgOrderInfo(data);
                    }
                } catch (IOException e) {
                    // A malformed parcel or a dropped connection loses that one event only.
                    e.printStackTrace();
                } finally {
                    localSocket.close();
                }
            }
        }
        catch (IOException e) {
            // A failed bind, such as while an earlier reader still holds the name, lands here and
            // ends the thread with no events delivered.
            e.printStackTrace();
        }
    }
}
