/*
 * Reads the program, channel and actions file from system properties, then starts the chosen
 * activity through AppRun. Each line of the file that is not blank and not a comment is dispatched
 * by its first word in act. After each action the app is pumped, and only the shown entries added
 * since the last print are printed. At the end every activity is finished, so their closing output
 * is printed too.
 */
package com.bravoro.rabbitdefensed;

import android.app.Activity;
import android.view.MotionEvent;

import com.bravoro.u3d.main.SylaTorActivity;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.stubs.ShadowNorroRelNative;
import com.sylator.rabbitdefense.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts one program of the app under Robolectric and plays a plain-text list of actions on it,
 * printing what the app shows. Not a test: run it with
 * {@code mvn -q test -Dtest=RunProgram -Dprogram=demo|unity|sylator -Dactions=<file>}, and
 * {@code -Dchannel=CHANNEL_ALI|CHANNEL_LETV|CHANNEL_MI|CHANNEL_DANGBEI|CHANNEL_DOMY} to pay through
 * a channel.
 *
 * <pre>
 * connect UID NAME          a phone's player connects        disconnect UID
 * key CODE                  a phone key pressed and released
 * joystick X Y              a phone's joystick moved
 * mouse-move DX DY          a finger drawn across the phone's touchpad
 * mouse-click               a short tap on the touchpad
 * touch X Y                 a tap on the phone's screen used as a touchscreen
 * sensor TIMESTAMP V...     sensor values from the phone
 * tap-pay                   a tap on the demo's pay button
 * unity METHOD ARG...       Unity's scripts call a method of MainActivity
 * wait MS                   time passes
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class RunProgram {
    private AppRun run;
    /**
     * Index of the next entry in run.shown() to print; the list only grows, so each entry is
     * printed once and in order.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        String program = System.getProperty("program", "demo");
        // Any program value other than unity or sylator, including a misspelling, starts the demo.
        Class<? extends Activity> activity = program.equals("unity") ? MainActivity.class
                : program.equals("sylator") ? SylaTorActivity.class : DemoMainActivity.class;
        // A missing channel property gives null, which starts the app without any channel
        // meta-data.
        run = AppRun.start(activity, System.getProperty("channel"));
        print();
        String actions = System.getProperty("actions");
        // Without an actions property there are no lines, so the run only starts the app and then
        // finishes it.
        List<String> lines = actions == null ? Arrays.<String>asList() : Files.readAllLines(Paths.get(actions), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // Splitting on runs of whitespace makes a[0] the action and the following words its
            // arguments. Too few arguments throw ArrayIndexOutOfBoundsException and end the run.
            act(line.split("\\s+"));
            // press, mouseMove and mouseClick already pump, but the other actions only feed
            // events, so this pump settles the app after every line.
            run.pump();
            print();
        }
        run.finishAll();
        print();
    }

    private void act(String[] a) throws Exception {
        int phone = AppRun.PHONE;
        switch (a[0]) {
            case "connect":
                ShadowNorroRelNative.connect(a[1], a[2], phone);
                break;
            case "disconnect":
                ShadowNorroRelNative.disconnect(a[1]);
                break;
            case "key":
                run.press(Integer.parseInt(a[1]));
                break;
            case "joystick":
                ShadowNorroRelNative.joystick(phone, MotionEvent.ACTION_MOVE, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                break;
            case "mouse-move":
                run.mouseMove(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                break;
            case "mouse-click":
                run.mouseClick();
                break;
            case "touch":
                // A touch is a down and an up at the same point, with no looper time in between.
                ShadowNorroRelNative.touch(phone, MotionEvent.ACTION_DOWN, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                ShadowNorroRelNative.touch(phone, MotionEvent.ACTION_UP, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                break;
            case "sensor":
                // Values start at the third word: sensor 1000 0.1 0.2 9.8 gives timestamp 1000 and
                // three values.
                float[] values = new float[a.length - 2];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Float.parseFloat(a[i + 2]);
                }
                ShadowNorroRelNative.sensor(phone, Long.parseLong(a[1]), values);
                break;
            case "tap-pay":
                // The button is looked up, by the id R.string.cancel, in whichever activity is on
                // top.
                run.top().findViewById(R.string.cancel).performClick();
                break;
            case "unity":
                // Every argument after the method name is passed as a String. For example, unity
                // foo 3 calls foo(String) on the top activity with "3", found by reflection.
                ReflectionHelpers.ClassParameter<?>[] args = new ReflectionHelpers.ClassParameter<?>[a.length - 2];
                for (int i = 0; i < args.length; i++) {
                    args[i] = ReflectionHelpers.ClassParameter.from(String.class, a[i + 2]);
                }
                ReflectionHelpers.callInstanceMethod(run.top(), a[1], args);
                break;
            case "wait":
                run.idleFor(Duration.ofMillis(Long.parseLong(a[1])));
                break;
            default:
                // An unknown action is reported and skipped, and the run carries on.
                System.out.println("unknown action: " + a[0]);
        }
    }

    private void print() {
        List<String> shown = run.shown();
        for (; printed < shown.size(); printed++) {
            System.out.println(shown.get(printed));
        }
    }
}
