/*
 * Checks that remote input reaches the game. Key presses, joystick moves and sensor readings
 * injected through AppRun and ShadowNorroRelNative must arrive at DemoMainActivity or at a
 * GameController's listeners with their values intact. GameController also forwards events handed
 * to it to its IInputEventListener and returns the listener's answer. Remote events reach a
 * controller only between resume and pause, and each resume needs a pump before events are sent.
 */
package com.norrorel.tv.sdk.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bravoro.rabbitdefensed.AppRun;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.stubs.ShadowNorroRelNative;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    @Test
    public void phoneKeyReachesOnKeyEvent() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // One press yields a down and an up event; keyCode 96 is KEYCODE_BUTTON_A.
        run.press(KeyEvent.KEYCODE_BUTTON_A);
        assertTrue(run.shown().toString(), shownStartsWith(run, "DemoMainActivity: KeyEvent { action=ACTION_DOWN, keyCode=96,"));
        assertTrue(shownStartsWith(run, "DemoMainActivity: KeyEvent { action=ACTION_UP, keyCode=96,"));
        // The back-reference \1 requires downTime to equal eventTime in every logged event, and
        // repeatCount=0 excludes auto-repeat.
        assertTrue("a single press, timed as the phone sent it", run.shown().stream().filter(line -> line.startsWith("DemoMainActivity: KeyEvent"))
                .allMatch(line -> line.matches(".*repeatCount=0, eventTime=(\\d+), downTime=\\1,.*")));
    }

    @Test
    public void backKeyFinishesTheTrackedActivitiesAndEndsTheProcess() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // Back finishes DemoMainActivity and then kills this process; ShadowProcess only records
        // the kill.
        run.press(KeyEvent.KEYCODE_BACK);
        assertTrue(run.shown().contains("finished DemoMainActivity"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void joystickEventsReachOnGenericMotionEventInOrder() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // Both moves are queued before one pump, and the expected list checks they arrive in
        // sending order; 1f prints as 1.0.
        ShadowNorroRelNative.joystick(AppRun.PHONE, MotionEvent.ACTION_MOVE, 0.25f, 0.5f);
        ShadowNorroRelNative.joystick(AppRun.PHONE, MotionEvent.ACTION_MOVE, -0.75f, 1f);
        run.pump();
        List<String> moves = new ArrayList<>();
        for (String line : run.shown()) {
            if (line.startsWith("DemoMainActivity: MotionEvent")) {
                moves.add(AppRun.actionAndPosition(line));
            }
        }
        assertEquals(List.of("ACTION_MOVE 0.25 0.5", "ACTION_MOVE -0.75 1.0"), moves);
    }

    @Test
    public void sensorValuesReachOnSensorChanged() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        GameController controller = new GameController(run.top());
        List<NorroRelSensorEvent> heard = new ArrayList<>();
        controller.setSensorEventListener(heard::add);
        // The reading is sent only after resume and a pump, so the listener is registered before
        // the sensor value arrives.
        controller.resume();
        run.pump();
        ShadowNorroRelNative.sensor(AppRun.PHONE, 1234L, 0.5f, -1f, 9.8f);
        run.pump();
        assertEquals(1, heard.size());
        // A delta of 0f demands exact floats, and the timestamp must come through unchanged.
        assertArrayEquals(new float[] {0.5f, -1f, 9.8f}, heard.get(0).values, 0f);
        assertEquals(1234L, heard.get(0).timestamp);
    }

    @Test
    public void ownEventsGoToTheListenerAndReturnItsAnswer() {
        Activity activity = AppRun.start(DemoMainActivity.class).top();
        GameController controller = new GameController(activity);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B);
        MotionEvent motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 2, 0);
        // With no input listener set, both dispatch methods report the event as unhandled.
        assertFalse(controller.dispatchKeyEvent(key));
        assertFalse(controller.dispatchGenericMotionEvent(motion));

        List<Object> heard = new ArrayList<>();
        controller.setInputEventListener(new Recorder(heard));
        // Recorder returns List.add's result, which is always true for an ArrayList, so these true
        // values are the listener's answer passed back.
        assertTrue(controller.dispatchKeyEvent(key));
        assertTrue(controller.dispatchGenericMotionEvent(motion));
        assertEquals(List.of(key, motion), heard);
    }

    @Test
    public void noRemoteEventArrivesWhilePaused() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        GameController controller = new GameController(run.top());
        List<Object> heard = new ArrayList<>();
        controller.setInputEventListener(new Recorder(heard));
        controller.resume();
        run.pump();
        run.press(KeyEvent.KEYCODE_BUTTON_A);
        // Each press adds its down and up events, so one press counts two.
        assertEquals(2, heard.size());

        controller.pause();
        // While the controller is paused, the press adds nothing to the listener's list.
        run.press(KeyEvent.KEYCODE_BUTTON_A);
        assertEquals(2, heard.size());

        controller.resume();
        run.pump();
        run.press(KeyEvent.KEYCODE_BUTTON_A);
        assertEquals(4, heard.size());
    }

    private static boolean shownStartsWith(AppRun run, String prefix) {
        return run.shown().stream().anyMatch(line -> line.startsWith(prefix));
    }

    /**
     * Records every event in arrival order and reports each as handled, so a test can compare both
     * the event objects and their order.
     */
    private static final class Recorder implements IInputEventListener {
        private final List<Object> heard;

        Recorder(List<Object> heard) {
            this.heard = heard;
        }

        public boolean onKeyEvent(KeyEvent event) {
            return heard.add(event);
        }

        public boolean onGenericMotionEvent(MotionEvent event) {
            return heard.add(event);
        }

        public boolean onTouchEvent(MotionEvent event) {
            return heard.add(event);
        }
    }
}
