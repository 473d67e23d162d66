/*
 * Stand-in for the native core (libnorrorel_v1), which serves the phones used as controllers and
 * the payment server: a Robolectric shadow of NorroRelNative, its library load left out. It keeps
 * what the service hands it, reports the players connected, and answers a payment as unpaid
 * unless a test's own call has set it to pay. For the phones it stands for, each call sends one
 * MsgParcel (type: the IEventMessageListener method's name, content: the message's bytes) on a
 * connection of its own to game_hot_event_local_socket, and returns once the service has handled
 * it and closed the connection.
 */
package com.norrorel.tv.stubs;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.SystemClock;
import android.view.InputDevice;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.norrorel.tv.service.protocol.MsgKeyEventProto.MsgKeyEvent;
import com.norrorel.tv.service.protocol.MsgMotionEventProto.MsgMotionEvent;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto.MsgOrderInfo;
import com.norrorel.tv.service.protocol.MsgParcelProto.MsgParcel;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;
import com.norrorel.tv.service.protocol.MsgSensorEventProto.MsgSensorEvent;
import com.norrorel.tv.service.protocol.MsgTVDeviceInfoProto.MsgTVDeviceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.norrorel.tv.service.core.NorroRelNative", isInAndroidSdk = false)
public class ShadowNorroRelNative {
    /** Mouse input reports fine precision; touch input coarse (MouseCursorOverlay tells them apart). */
    public static final float MOUSE_PRECISION = 1f;
    public static final float TOUCH_PRECISION = 20f;

    private static final String SOCKET = "game_hot_event_local_socket";
    private static final Map<String, MsgPlayer> players = new LinkedHashMap<>();
    private static Context context;
    private static MsgTVDeviceInfo deviceInfo;
    private static MsgPlayer payPlayer;
    private static MsgOrderInfo payOrder;
    private static boolean paying;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void nativeInit(Context ctx) {
        context = ctx;
    }

    @Implementation
    protected static void nativeSetTVDeviceInfo(byte[] bytes) throws InvalidProtocolBufferException {
        deviceInfo = MsgTVDeviceInfo.parseFrom(bytes);
    }

    @Implementation
    protected static synchronized List nativeGetPlayerList() {
        List<byte[]> list = new ArrayList<>();
        for (MsgPlayer player : players.values()) {
            list.add(player.toByteArray());
        }
        return list;
    }

    /** The payment server's answer: PAID_FAILED for the order, unless a test set it to pay. */
    @Implementation
    protected static void nativePay(byte[] player, byte[] order) throws IOException {
        payPlayer = player == null ? null : MsgPlayer.parseFrom(player);
        payOrder = MsgOrderInfo.parseFrom(order);
        MsgOrderInfo.OrderStatus status = paying ? MsgOrderInfo.OrderStatus.PAID_SUCCESS : MsgOrderInfo.OrderStatus.PAID_FAILED;
        send("onMsgOrderInfo", MsgOrderInfo.newBuilder(payOrder).setStatus(status).build().toByteArray());
    }

    /** Only a test's own call sets the payment server to pay. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static Context context() {
        return context;
    }

    public static MsgTVDeviceInfo deviceInfo() {
        return deviceInfo;
    }

    /** The player that the last payment was asked for, or null. */
    public static MsgPlayer payPlayer() {
        return payPlayer;
    }

    /** The order of the last payment, or null. */
    public static MsgOrderInfo payOrder() {
        return payOrder;
    }

    // The phones

    public static MsgPlayer connect(String uid, String username, int deviceId) throws IOException {
        MsgPlayer player = MsgPlayer.newBuilder().setUid(uid).setUsername(username).setDeviceId(deviceId).build();
        synchronized (ShadowNorroRelNative.class) {
            players.put(uid, player);
        }
        send("onMsgPlayerConnected", player.toByteArray());
        return player;
    }

    public static void disconnect(String uid) throws IOException {
        MsgPlayer player;
        synchronized (ShadowNorroRelNative.class) {
            player = players.remove(uid);
        }
        if (player != null) {
            send("onMsgPlayerDisconnected", player.toByteArray());
        }
    }

    public static void key(int deviceId, int action, int keyCode) throws IOException {
        long now = SystemClock.uptimeMillis();
        send("onMsgKeyEvent", MsgKeyEvent.newBuilder().setAction(action).setDeviceId(deviceId).setKeyCode(keyCode)
                .setSource(InputDevice.SOURCE_GAMEPAD).setDownTime(now).setEventTime(now).build().toByteArray());
    }

    public static void joystick(int deviceId, int action, float x, float y) throws IOException {
        motion(deviceId, action, InputDevice.SOURCE_JOYSTICK, 0f, x, y);
    }

    /** The phone's touchpad driving the mouse cursor. */
    public static void mouse(int deviceId, int action, float x, float y) throws IOException {
        motion(deviceId, action, InputDevice.SOURCE_MOUSE, MOUSE_PRECISION, x, y);
    }

    /** The phone's screen as a touchscreen. */
    public static void touch(int deviceId, int action, float x, float y) throws IOException {
        motion(deviceId, action, InputDevice.SOURCE_TOUCHSCREEN, TOUCH_PRECISION, x, y);
    }

    public static void sensor(int deviceId, long timestamp, float... values) throws IOException {
        MsgSensorEvent.Builder builder = MsgSensorEvent.newBuilder().setTimestamp(timestamp).setDeviceId(deviceId);
        for (float value : values) {
            builder.addValues(value);
        }
        send("onMsgSensorEvent", builder.build().toByteArray());
    }

    private static void motion(int deviceId, int action, int source, float precision, float x, float y) throws IOException {
        MsgMotionEvent event = MsgMotionEvent.newBuilder()
                .setAction(action)
                .setPointerCount(1)
                .addPointerCoords(MsgMotionEvent.PointerCoords.newBuilder().setId(0).setToolType(1))
                .addPointerProperties(MsgMotionEvent.PointerProperties.newBuilder().setPressure(1f).setSize(1f).setX(x).setY(y))
                .setXPrecision(precision)
                .setYPrecision(precision)
                .setDeviceId(deviceId)
                .setSource(source)
                .build();
        send("onMsgMotionEvent", event.toByteArray());
    }

    private static void send(String type, byte[] content) throws IOException {
        MsgParcel parcel = MsgParcel.newBuilder().setType(type).setContentBytes(ByteString.copyFrom(content)).build();
        LocalSocket socket = new LocalSocket();
        connect(socket);
        try {
            parcel.writeTo(socket.getOutputStream());
            socket.shutdownOutput();
            // The service closes its end once it has handled the parcel.
            InputStream in = socket.getInputStream();
            while (in.read() != -1) {
            }
        } finally {
            socket.close();
        }
    }

    /** The service may still be starting its reader: try for a while, as a phone reconnects. */
    private static void connect(LocalSocket socket) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                socket.connect(new LocalSocketAddress(SOCKET));
                return;
            } catch (IOException e) {
                if (attempt == 100) {
                    throw e;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    /** A new process: no players, nothing handed over, unpaid. */
    public static synchronized void reset() {
        players.clear();
        context = null;
        deviceInfo = null;
        payPlayer = null;
        payOrder = null;
        paying = false;
    }
}
