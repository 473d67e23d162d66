/*
 * Checks NorroRelService. The service publishes itself in a SharedPreferences file named after its
 * package plus _public_info, so ServiceFinder can pick the highest priority among installed
 * packages, and it can hand off to another package's service. Its binder relays players, payments,
 * keys and stop requests between ShadowNorroRelNative and the callbacks clients register. Clients
 * bind through NorroRelServiceClient. The remote helper hides the local interface, so calls take
 * the Parcel path of the Stub and Proxy classes. installOther installs a second package with its
 * own prefs file, so priority rules can be compared between two services.
 */
package com.norrorel.tv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bravoro.rabbitdefensed.AppRun;
import com.google.protobuf.InvalidProtocolBufferException;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.service.protocol.MsgOrderInfoProto.MsgOrderInfo;
import com.norrorel.tv.service.protocol.MsgParcelProto.MsgParcel;
import com.norrorel.tv.service.protocol.MsgPlayerProto.MsgPlayer;
import com.norrorel.tv.stubs.ShadowNorroRelNative;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class NorroRelServiceTest {
    /**
     * The second game's service component. installOther registers it, and assertions compare found
     * or started services against it.
     */
    private static final ComponentName OTHER = new ComponentName("com.other.tvgame", "com.other.tvgame.GameService");
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void onCreatePublishesItsDescriptorAndHandsTheScreenSizeToTheCore() {
        // findService returns null while no package has published a descriptor.
        assertNull("nobody has published a descriptor yet", ServiceFinder.findService(app));
        AppRun.start(DemoMainActivity.class);
        SharedPreferences published = app.getSharedPreferences(app.getPackageName() + "_public_info", Context.MODE_PRIVATE);
        // The service publishes priority 999999999; the getInt default of 0 would show the key was
        // missing.
        assertEquals(999999999, published.getInt("service_priority", 0));
        ServiceDescriptor found = ServiceFinder.findService(app);
        assertEquals(app.getPackageName(), found.getPackageName());
        assertEquals(NorroRelService.class.getName(), found.getName());

        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, ShadowNorroRelNative.deviceInfo().getWidth(), 0f);
        assertEquals(screen.heightPixels, ShadowNorroRelNative.deviceInfo().getHeight(), 0f);
        assertNotNull(ShadowNorroRelNative.context());
    }

    @Test
    public void theHighestPublishedPriorityWins() throws Exception {
        AppRun.start(DemoMainActivity.class);
        SharedPreferences.Editor published = installOther();
        // Priority 5 is below this app's 999999999, so this app's service is still found.
        published.putInt("service_priority", 5).commit();
        assertEquals(app.getPackageName(), ServiceFinder.findService(app).getPackageName());
        // Integer.MAX_VALUE beats 999999999, so the other package's service wins. commit writes
        // synchronously, so findService sees the value at once.
        published.putInt("service_priority", Integer.MAX_VALUE).commit();
        assertEquals(OTHER.getClassName(), ServiceFinder.findService(app).getName());
    }

    @Test
    public void startHandsOffToTheOnlyPublishedServiceOfLowerPriority() throws Exception {
        AppRun.newProcess();
        ServiceController<NorroRelService> own = Robolectric.buildService(NorroRelService.class).create();
        installOther().putInt("service_priority", 5).commit();
        // Clearing this app's prefs leaves the other package, at priority 5, as the only published
        // service.
        app.getSharedPreferences(app.getPackageName() + "_public_info", Context.MODE_PRIVATE).edit().clear().commit();
        // On start, the service starts the other package's service and kills this process; the
        // shadows record both.
        own.startCommand(0, 1);
        assertEquals(OTHER, shadowOf((Application) app).getNextStartedService().getComponent());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aDroppedConnectionLosesOnlyItsOwnEvent() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // A complete player-connected parcel is built so that only half of its bytes can be
        // written.
        byte[] parcel = MsgParcel.newBuilder().setType("onMsgPlayerConnected")
                .setContentBytes(MsgPlayer.newBuilder().setUid("u0").setUsername("zed").build().toByteString()).build().toByteArray();
        LocalSocket dropped = new LocalSocket();
        dropped.connect(new LocalSocketAddress("game_hot_event_local_socket"));
        // Writing half the parcel and closing leaves a truncated message on one local-socket
        // connection, and the service must keep reading later connections.
        dropped.getOutputStream().write(parcel, 0, parcel.length / 2);
        dropped.close();
        // The connect runs on a daemon thread with a 5 second join, so a service stuck on the
        // broken connection fails the assertion instead of hanging the run.
        Thread phone = new Thread(() -> {
            try {
                ShadowNorroRelNative.connect("u1", "alice", 1);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        phone.setDaemon(true);
        phone.start();
        phone.join(5000);
        assertFalse("the service still reads the phones", phone.isAlive());
        run.pump();
        assertTrue(run.shown().toString(), run.shown().contains("toast: alice用户已连接~"));
    }

    @Test
    public void aRecreatedServiceHearsThePhones() throws Exception {
        AppRun.newProcess();
        ServiceController<NorroRelService> first = Robolectric.buildService(NorroRelService.class).create();
        ShadowNorroRelNative.connect("u0", "zed", 1);
        // The first service is destroyed after hearing u0, and the second is created in the same
        // process; the later connection must still reach the second service's callback.
        first.destroy();
        NorroRelService second = Robolectric.buildService(NorroRelService.class).create().get();
        List<String> heard = new ArrayList<>();
        // onBind returns the local binder, so asInterface gives the service's own Stub and the
        // calls stay in-process.
        INorroRelService.Stub.asInterface(second.onBind(new Intent())).registerConnectionCallback(connectionRecorder(heard));
        ShadowNorroRelNative.connect("u1", "alice", 1);
        // Only +u1 is heard, because u0 connected before this callback was registered.
        assertEquals(List.of("+u1"), heard);
    }

    @Test
    public void stopServiceBroadcastStopsIt() {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // bind returns the local NorroRelBinder, whose service field gives the running instance
        // for the shadow check.
        NorroRelService service = ((NorroRelBinder) bind(run)).service;
        app.sendBroadcast(new Intent("com.norrorel.tv.sdk.action.STOPSERVICE"));
        run.pump();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void connectionCallbacksHearPlayersUntilUnregistered() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        INorroRelService service = INorroRelService.Stub.asInterface(bind(run));
        List<String> heard = new ArrayList<>();
        IConnectionCallback callback = connectionRecorder(heard);
        service.registerConnectionCallback(callback);
        ShadowNorroRelNative.connect("u1", "alice", 1);
        ShadowNorroRelNative.disconnect("u1");
        // After unregistering, bob's connection is not heard, so the list ends at -u1.
        service.unregisterConnectionCallback(callback);
        ShadowNorroRelNative.connect("u2", "bob", 2);
        assertEquals(List.of("+u1", "-u1"), heard);
    }

    @Test
    public void payCallReachesTheCoreAndItsAnswerThePayCallbacks() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        INorroRelService service = INorroRelService.Stub.asInterface(bind(run));
        List<MsgOrderInfo> failed = new ArrayList<>();
        // Only onFailed records. A parse error is rethrown as RemoteException, the checked
        // exception the method declares.
        service.registerPayCallback(new IPayCallback.Stub() {
            public void onSuccess(byte[] data) {
            }

            public void onFailed(byte[] data) throws RemoteException {
                try {
                    failed.add(MsgOrderInfo.parseFrom(data));
                } catch (InvalidProtocolBufferException e) {
                    throw new RemoteException(e.getMessage());
                }
            }
        });
        MsgPlayer player = ShadowNorroRelNative.connect("u1", "alice", 1);
        // Player and order cross the binder as protobuf bytes, yet the core sees the parsed player
        // u1 and order 7.
        service.pay(player.toByteArray(), MsgOrderInfo.newBuilder().setOrderId("7").setAmount("3").build().toByteArray());
        assertEquals("u1", ShadowNorroRelNative.payPlayer().getUid());
        assertEquals("7", ShadowNorroRelNative.payOrder().getOrderId());
        // Without setPaying(true) the core answers unpaid, and that answer reaches the pay
        // callback as order 7 with status PAID_FAILED.
        assertEquals(1, failed.size());
        assertEquals("7", failed.get(0).getOrderId());
        assertEquals(MsgOrderInfo.OrderStatus.PAID_FAILED, failed.get(0).getStatus());
    }

    @Test
    public void playerListAndKeysCrossAProcessThroughTheProxies() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // Because remote hides the local interface, asInterface yields NorroRelServiceProxy and
        // every call is marshalled through Parcels.
        INorroRelService service = INorroRelService.Stub.asInterface(remote(bind(run)));
        assertTrue(service instanceof NorroRelServiceProxy);

        ShadowNorroRelNative.connect("u1", "alice", 1);
        // getPlayerList returns a raw List whose items are each one player's protobuf bytes.
        List players = service.getPlayerList();
        assertEquals("alice", MsgPlayer.parseFrom((byte[]) players.get(0)).getUsername());

        List<Integer> keys = new ArrayList<>();
        // The callback is wrapped the same way, so the service holds a ControllerCallbackProxy and
        // key events reach it through Parcel transactions.
        IControllerCallback callback = IControllerCallback.Stub.asInterface(remote(new IControllerCallback.Stub() {
            public void onKeyEvent(KeyEvent keyEvent) {
                keys.add(keyEvent.getKeyCode());
            }

            public void onMotionEvent(MotionEvent motionEvent) {
            }

            public void onSensorEvent(byte[] data) {
            }
        }));
        assertTrue(callback instanceof ControllerCallbackProxy);
        service.registerCallback(callback);
        run.press(KeyEvent.KEYCODE_BUTTON_Y);
        // One press is heard twice, as its down and up events, both with KEYCODE_BUTTON_Y.
        assertEquals(List.of(KeyEvent.KEYCODE_BUTTON_Y, KeyEvent.KEYCODE_BUTTON_Y), keys);
    }

    /** Another game's package on the device, offering the service under its own name. */
    private SharedPreferences.Editor installOther() throws Exception {
        // The package gets an applicationInfo with a real temp dataDir, so createPackageContext
        // can give it its own SharedPreferences.
        PackageInfo installed = new PackageInfo();
        installed.packageName = OTHER.getPackageName();
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = OTHER.getPackageName();
        installed.applicationInfo.dataDir = Files.createTempDirectory("other-tvgame").toString();
        shadowOf(app.getPackageManager()).installPackage(installed);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(OTHER);
        // The other service is found under the same intent action that bind uses.
        shadowOf(app.getPackageManager()).addIntentFilterForService(OTHER, new IntentFilter("com.norrorel.tv.service.action.NorroRelService"));
        Context otherApp = app.createPackageContext(OTHER.getPackageName(), 0);
        // The returned editor already holds the name and package. Callers add service_priority and
        // commit, so nothing is written before then.
        return otherApp.getSharedPreferences("com.other.tvgame_public_info", Context.MODE_PRIVATE).edit()
                .putString("service_name", OTHER.getClassName()).putString("package_name", OTHER.getPackageName());
    }

    /** Records "+uid" for each player connected and "-uid" for each disconnected. */
    private static IConnectionCallback connectionRecorder(List<String> heard) {
        return new IConnectionCallback.Stub() {
            public void onConnected(byte[] data) throws RemoteException {
                heard.add("+" + uid(data));
            }

            public void onDisconnected(byte[] data) throws RemoteException {
                heard.add("-" + uid(data));
            }
        };
    }

    private static String uid(byte[] player) throws RemoteException {
        try {
            return MsgPlayer.parseFrom(player).getUid();
        } catch (InvalidProtocolBufferException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    /**
     * Binds through NorroRelServiceClient and pumps so onServiceConnected can run; the result is
     * null if no connection was made by then.
     */
    private IBinder bind(AppRun run) {
        IBinder[] bound = new IBinder[1];
        NorroRelServiceClient.getInstance(app).bindService(new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        }, new Intent("com.norrorel.tv.service.action.NorroRelService"));
        run.pump();
        return bound[0];
    }

    /** A binder of another process: it hides its local interface, so calls go through Parcels. */
    private static IBinder remote(IBinder local) {
        // Because queryLocalInterface returns null, Stub.asInterface builds a Proxy. onTransact
        // passes the code and Parcels straight to the wrapped binder, so both marshalling and
        // unmarshalling run.
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }
}
