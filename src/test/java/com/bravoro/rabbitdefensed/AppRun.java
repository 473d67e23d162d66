/*
 * Drives the app's activities itself instead of leaving that to Robolectric. start resets the
 * process state, optionally writes channel meta-data, and launches the first activity. pump then
 * alternates between running main-looper tasks and acting on what those tasks requested. A started
 * activity is built and pushed by launch, and a finishing one is popped by finishFinished, which
 * also delivers its result; payment order threads are joined. collect runs after every step and
 * turns matching log lines and pay-page messages into the shown list, so the list follows the
 * app's own order.
 */
package com.bravoro.rabbitdefensed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrorel.tv.sdk.app.PayActivity;
import com.norrorel.tv.stubs.Billing;
import com.norrorel.tv.stubs.OrderServer;
import com.norrorel.tv.stubs.ShadowLocalServerSocket;
import com.norrorel.tv.stubs.ShadowNorroRelNative;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/**
 * Boots the app under Robolectric in a fresh process and does Android's part, no more: the
 * activities it starts are launched with their intents over an activity stack, PayActivity's page
 * is reported loaded, results go back to startActivityForResult callers, and the main looper runs.
 * Binding creates NorroRelService and delivers its binder (Robolectric's real bound services).
 * It records, in order, what the app shows.
 */
public final class AppRun {
    /** The activities' listeners, and the stand-ins for Unity, the Share SDK and the billing screens. */
    private static final List<String> SHOWN_TAGS = Arrays.asList("Toast", "DemoMainActivity", "onKeyEvent:", "onConnected", "Unity", "ShareSDK",
            "AliTvSdk", "LetvPay", "MiCommplatform", "DangBeiPay", "CashPay");
    /** The meta-data keys that a game's manifest gives each payment channel. */
    private static final Map<String, List<String>> CHANNEL_KEYS = Map.of(
            "CHANNEL_ALI", List.of("GH_ALI_APP_KEY", "GH_ALI_APP_SECRET", "GH_ALI_BAODIAN_SECRET", "GH_NOTIFY_URL"),
            "CHANNEL_LETV", List.of("GH_LETV_APP_KEY", "GH_LETV_APP_SECRET", "GH_LETV_STV_APP_KEY", "GH_LETV_STV_APP_SECRET", "GH_NOTIFY_URL"),
            "CHANNEL_MI", List.of("GH_MI_APP_ID", "GH_MI_APP_KEY"),
            "CHANNEL_DANGBEI", List.of("GH_DANGBEI_APP_KEY"),
            "CHANNEL_DOMY", List.of("GH_DOMY_PARTENERID", "GH_DOMY_PARTENERKEY"));
    /**
     * The pay page shows a message by loading a URL with this prefix; message strips the prefix
     * and the final closing parenthesis.
     */
    private static final String SHOW_MESSAGE = "javascript:showMessage(";
    /** The device id of the phone that the run's input comes from. */
    public static final int PHONE = 1;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities from bottom to top. The last entry is the one top returns, and the one a new
     * launch pauses and stops.
     */
    private final List<Entry> stack = new ArrayList<>();
    private final List<Intent> launched = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    /**
     * How many of ShadowLog's entries collect has already looked at. getLogs returns the whole
     * history, so this count lets each line be considered only once.
     */
    private int logsSeen;

    /**
     * Lifecycle bookkeeping for one activity, so that pause, stop, restart and resume are each
     * called only in states where they apply.
     */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * The activity that launched this one for a result, or null. finishFinished sends the
         * result to it if it is still on the stack.
         */
        final Entry caller;
        /**
         * setup leaves the activity resumed, so a new entry starts as resumed and not stopped.
         */
        boolean resumed = true;
        boolean stopped;
        /**
         * The pay page's URL as of the last collect, so a message is added once per new load and
         * not on every pass.
         */
        String lastUrl;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }
    }

    private AppRun() {
    }

    /** Starts a fresh process of the app and launches the activity, as the launcher does. */
    public static AppRun start(Class<? extends Activity> activity) {
        // Same as start with no channel, which leaves the app's meta-data exactly as its manifest
        // gives it.
        return start(activity, null);
    }

    /**
     * Starts a fresh process of the app configured for a payment channel (CHANNEL_ALI, CHANNEL_LETV,
     * CHANNEL_MI, CHANNEL_DANGBEI or CHANNEL_DOMY; null for none) as a game's manifest would: its
     * name, the order server's address and the channel's keys in the app's meta-data. The cash
     * desk app is on the device.
     */
    public static AppRun start(Class<? extends Activity> activity, String channel) {
        // Static state is cleared before anything touches the app, so the first launch sees an
        // empty process.
        newProcess();
        AppRun run = new AppRun();
        if (channel != null) {
            // The meta-data is written before launch, so the package info is already changed when
            // the first activity's setup runs.
            run.configure(channel);
        }
        run.launch(new Intent(run.app, activity), null);
        // pump lets the first activity's startup tasks, and any activities they start, come to
        // rest before the caller acts.
        run.pump();
        return run;
    }

    private void configure(String channel) {
        // Edits the package info that the shadow package manager keeps, so the app reads these
        // values as its own meta-data.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Each value carries a leading underscore; for example, CHANNEL_MI is stored as
        // _CHANNEL_MI.
        metaData.putString("GH_CHANNEL_NAME", "_" + channel);
        try {
            // An IOException from getting the order server's address ends the run with an
            // unchecked exception.
            metaData.putString("GH_ORDER_URL", "_" + OrderServer.url());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String key : CHANNEL_KEYS.get(channel)) {
            // Each value comes from its key: GH_MI_APP_ID is lower-cased, its underscores become
            // hyphens, and an underscore is prefixed, giving _gh-mi-app-id.
            metaData.putString(key, "_" + key.toLowerCase(Locale.ROOT).replace('_', '-'));
        }
        // Registers an activity of another package for the cashpay action, so activityClass can
        // resolve the implicit intent to it and then load that class by name.
        ComponentName cashDesk = new ComponentName("com.hiveview.pay", "com.hiveview.pay.CashPayActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cashDesk);
        IntentFilter filter = new IntentFilter("com.hiveview.pay.cashpay");
        // Implicit activity intents match only filters that list CATEGORY_DEFAULT, so this filter
        // includes it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cashDesk, filter);
    }

    /** What a new process starts with: no bound sockets, a fresh native core, no singletons. */
    public static void newProcess() {
        ShadowLocalServerSocket.reset();
        ShadowNorroRelNative.reset();
        Billing.reset();
        // Each row is a class name followed by the static fields in that class to set to null. For
        // example, the first row clears instance and context in NorroRelManager.
        String[][] statics = {
            {"com.norrorel.tv.sdk.NorroRelManager", "instance", "context"},
            {"com.norrorel.tv.sdk.cursor.MouseCursorOverlay", "instance"},
            {"com.norrorel.tv.sdk.controller.ActivityStack", "instance"},
            {"com.norrorel.tv.service.NorroRelServiceClient", "instance"},
            {"com.sylator.rabbitdefense.MainActivity", "UnityGameobject", "UnityCallBackFun"},
            {"tv.norrorel.pay.GHPayAgent", "instance"},
            {"com.renmelin.service.DataHandle", "dataHandle"},
        };
        for (String[] fields : statics) {
            for (int i = 1; i < fields.length; i++) {
                // The classes are loaded through this class's loader, which is Robolectric's
                // sandbox loader, so the fields cleared are the ones the app's code uses.
                ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppRun.class.getClassLoader(), fields[0]), fields[i], null);
            }
        }
    }

    /** The device's part for a data-service client: a network, and the device's id. */
    public static void deviceOnline(String deviceId) {
        Application app = RuntimeEnvironment.getApplication();
        // A connected Wi-Fi network is made the active one. newInstance takes no type name, so the
        // name is set through its field, and getTypeName then returns WIFI.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // Makes TelephonyManager's getDeviceId return the given id.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(deviceId);
    }

    /**
     * Returns null when the stack is empty. The cast is unchecked, so a caller that expects the
     * wrong activity type gets a ClassCastException at its own assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T top() {
        return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1).controller.get();
    }

    /** A logged MotionEvent as "ACTION x y" of its first pointer. */
    public static String actionAndPosition(String motionEvent) {
        // A line with action=ACTION_MOVE, then later x[0]=12.5, y[0]=-3.0, followed by a comma,
        // yields ACTION_MOVE 12.5 -3.0. A line without those parts is returned unchanged, because
        // replaceAll finds no match.
        return motionEvent.replaceAll(".*action=(\\w+),.*x\\[0\\]=([-\\d.]+), y\\[0\\]=([-\\d.]+),.*", "$1 $2 $3");
    }

    /** The intents of the activities launched so far, in order. */
    public List<Intent> launched() {
        // Returns the live list rather than a copy, so it keeps growing as the run goes on.
        return launched;
    }

    /** What the app has shown so far, in order. */
    public List<String> shown() {
        return shown;
    }

    /** Lets time pass on the main looper, then settles the app. */
    public void idleFor(Duration duration) {
        // Runs the tasks that fall due within the duration; pump then handles any activities those
        // tasks started or finished.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        pump();
    }

    /** Runs the main looper and Android's part until the app settles. */
    public void pump() {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // Each round drains the looper and then handles one launch, or else every finishing
        // activity, or else any running order threads. Because the checks short-circuit, only the
        // first kind with work runs, and a later round catches the rest.
        for (int round = 0; round < 1000; round++) {
            while (!looper.isIdle()) {
                looper.runOneTask();
                // Collecting after every task keeps shown in the same order as the log lines and
                // page loads that caused each entry.
                collect();
            }
            collect();
            boolean busy = launchStarted() || finishFinished() || awaitOrderCreation();
            // pump returns only when a round handled nothing and the looper is idle, so the
            // follow-up tasks of every launch and finish have run.
            if (!busy && looper.isIdle()) {
                return;
            }
        }
        // A thousand rounds without settling means activities keep starting or finishing each
        // other, so the run fails instead of looping forever.
        throw new IllegalStateException("the app keeps starting or finishing activities");
    }

    /** A phone's key pressed and released, the app settling in between. */
    public void press(int keyCode) throws IOException {
        // The key reaches the app through the native stub as input from PHONE, the same way a
        // phone's key would.
        ShadowNorroRelNative.key(PHONE, KeyEvent.ACTION_DOWN, keyCode);
        pump();
        if (ShadowProcess.wasKilled(Process.myPid())) {
            // The app has ended (back): nothing is left to hear the key's release.
            return;
        }
        ShadowNorroRelNative.key(PHONE, KeyEvent.ACTION_UP, keyCode);
        pump();
    }

    /** A finger drawn across the phone's touchpad, slowly enough not to be a click. */
    public void mouseMove(float dx, float dy) throws IOException {
        // The move's offset is relative to the down at 0,0, and the up is sent at that same
        // offset, so the finger lifts where it moved to.
        ShadowNorroRelNative.mouse(PHONE, MotionEvent.ACTION_DOWN, 0, 0);
        ShadowNorroRelNative.mouse(PHONE, MotionEvent.ACTION_MOVE, dx, dy);
        pump();
        idleFor(Duration.ofMillis(500));
        ShadowNorroRelNative.mouse(PHONE, MotionEvent.ACTION_UP, dx, dy);
        pump();
    }

    /** A short tap on the phone's touchpad. */
    public void mouseClick() throws IOException {
        ShadowNorroRelNative.mouse(PHONE, MotionEvent.ACTION_DOWN, 0, 0);
        pump();
        // Only 50 ms of looper time passes between down and up, a tenth of mouseMove's hold.
        idleFor(Duration.ofMillis(50));
        ShadowNorroRelNative.mouse(PHONE, MotionEvent.ACTION_UP, 0, 0);
        pump();
    }

    /** Finishes every activity, as leaving the app does. */
    public void finishAll() {
        // finish only marks each activity. The following pump lets finishFinished pop them from
        // the top down, so each result reaches its caller before the caller itself is popped.
        for (Entry entry : stack) {
            entry.controller.get().finish();
        }
        pump();
    }

    /** Lets the payment agent's order request finish, as time passing would. */
    private static boolean awaitOrderCreation() {
        // Joins every live thread whose class is the payment agent's order thread. Its work, and
        // anything it posted to the main looper, is then done before pump continues. A joined
        // thread is no longer alive, so getAllStackTraces leaves it out next round and it can't
        // keep pump busy.
        boolean any = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("tv.norrorel.pay.OrderCreateThread")) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                any = true;
            }
        }
        return any;
    }

    private boolean launchStarted() {
        // getNextStartedActivity consumes one started intent per call, so each round launches at
        // most one activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
        Entry caller = null;
        // Identity comparison tells whether this exact intent was started for a result. Only then
        // is the for-result record consumed as well, and the current top becomes the caller.
        if (forResult != null && forResult.intent == next) {
            shadowOf(app).getNextStartedActivityForResult();
            caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }
        launch(next, caller);
        return true;
    }

    private void launch(Intent intent, Entry caller) {
        Class<? extends Activity> activityClass = activityClass(intent);
        // An intent that names no loadable activity, or resolves to none, is recorded in shown
        // instead of failing the run.
        if (activityClass == null) {
            shown.add("no activity for " + intent);
            return;
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The activity below is paused before the new one is created and stopped only after the
        // new one is set up, following Android's order for a launch over another activity.
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        // The controller gets a copy of the intent. The entry keeps the started intent itself,
        // which finishFinished later passes to the caller's receiveResult.
        Entry entry = new Entry(Robolectric.buildActivity(activityClass, new Intent(intent)), intent, caller);
        stack.add(entry);
        launched.add(intent);
        shown.add("started " + activityClass.getSimpleName());
        // setup takes the activity through create, start, postCreate and resume until it is
        // visible.
        entry.controller.setup();
        // Logs from setup are collected before the activity below is stopped, which keeps shown in
        // lifecycle order.
        collect();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        // The page is the first child of the content view. Its chrome client is handed progress
        // 100 at once, so PayActivity must have set a chrome client during setup, or this throws.
        if (entry.controller.get() instanceof PayActivity) {
            WebView page = (WebView) ((ViewGroup) entry.controller.get().findViewById(android.R.id.content)).getChildAt(0);
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        String name = null;
        // An explicit component wins; otherwise the package manager resolves the implicit intent,
        // and it finds the cash desk only after configure has registered it.
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                name = info.activityInfo.name;
            }
        }
        // A name whose class isn't on the test classpath yields null, so launch records the intent
        // as having no activity.
        try {
            return name == null ? null : (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private boolean finishFinished() {
        boolean any = false;
        // Walking from the top down lets entries be removed by index without skipping any, and it
        // pops a callee before its caller.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            any = true;
            if (entry.resumed) {
                entry.controller.pause();
                entry.resumed = false;
            }
            stack.remove(i);
            // The result goes only to a caller still on the stack, matched by identity since Entry
            // has no equals. A caller that is finishing in this same pass still receives it,
            // because callers sit lower and are popped later.
            if (entry.caller != null && stack.contains(entry.caller)) {
                ShadowActivity callee = shadowOf(activity);
                // The result code and data are whatever the callee passed to setResult before
                // finishing.
                shadowOf(entry.caller.controller.get()).receiveResult(entry.intent, callee.getResultCode(), callee.getResultIntent());
            }
            // An activity that a launch above it has already stopped is not stopped a second time.
            if (!entry.stopped) {
                entry.controller.stop();
            }
            entry.controller.destroy();
            collect();
            shown.add("finished " + activity.getClass().getSimpleName());
        }
        // After the pops, the new top comes back: it is restarted if a launch had stopped it, and
        // then resumed. A top that is itself finishing is left for the next round.
        if (any && !stack.isEmpty()) {
            Entry top = stack.get(stack.size() - 1);
            if (!top.resumed && !top.controller.get().isFinishing()) {
                if (top.stopped) {
                    top.controller.restart();
                    top.stopped = false;
                }
                top.controller.resume();
                top.resumed = true;
            }
        }
        return any;
    }

    private void collect() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            // Only the listed tags count. A Toast entry becomes toast: TEXT, and any other becomes
            // TAG: MESSAGE, for example Unity: hello.
            if (SHOWN_TAGS.contains(item.tag)) {
                shown.add(item.tag.toLowerCase(Locale.ROOT).equals("toast") ? "toast: " + item.msg : item.tag + ": " + item.msg);
            }
        }
        for (Entry entry : stack) {
            if (entry.controller.get() instanceof PayActivity) {
                ViewGroup content = entry.controller.get().findViewById(android.R.id.content);
                String url = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
                // A pay-page message is added only when the last loaded URL has changed and starts
                // with the prefix, so the same URL loaded twice in a row is reported once.
                if (url != null && !url.equals(entry.lastUrl) && url.startsWith(SHOW_MESSAGE)) {
                    shown.add("pay page: " + message(url));
                }
                entry.lastUrl = url;
            }
        }
    }

    private static String message(String url) {
        // Takes the text between the prefix and the last character: javascript:showMessage("paid")
        // gives "paid", with its quotes.
        String quoted = url.substring(SHOW_MESSAGE.length(), url.length() - 1);
        try {
            // Wrapping the argument in brackets lets JSONArray parse the quoted literal and undo
            // its escapes, so "paid" becomes paid. Text that isn't a valid literal is shown as
            // written.
            return new JSONArray("[" + quoted + "]").getString(0);
        } catch (JSONException e) {
            return quoted;
        }
    }
}
