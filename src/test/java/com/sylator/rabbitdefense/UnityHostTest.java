/*
 * Drives MainActivity the way Unity's scripts would, by calling its public String-parameter
 * methods through reflection. It then checks the entries AppRun records against the lines the
 * UnityPlayer stub logs under the tag Unity. The key tests register GameRoot.OnEnterGame as the
 * key-down target and vary whether a user is connected through ShadowNorroRelNative before
 * BUTTON_B is pressed. The pay test checks both the order the shadow received and the answer sent
 * back to Unity.
 */
package com.sylator.rabbitdefense;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.bravoro.rabbitdefensed.AppRun;
import com.norrorel.tv.stubs.ShadowNorroRelNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class UnityHostTest {
    /**
     * The entry expected when the host sends GameRoot's OnEnterGame its message, in the form the
     * UnityPlayer stub logs.
     */
    private static final String ENTER = "Unity: GameRoot.OnEnterGame(\"\")";

    @Test
    public void enterKeySendsTheEnterGameMessageOnce() throws Exception {
        AppRun run = unityCalls("SetKeyDownCallBack", "GameRoot", "OnEnterGame");
        ShadowNorroRelNative.connect("u1", "alice", 1);
        run.pump();
        run.press(KeyEvent.KEYCODE_BUTTON_B);
        run.press(KeyEvent.KEYCODE_BUTTON_B);
        // The test counts matching entries rather than using contains, so a second press that sent
        // the message again would make this 2 and fail.
        assertEquals(1, run.shown().stream().filter(ENTER::equals).count());
    }

    @Test
    public void withNobodyConnectedALaterPressAsksAgain() throws Exception {
        AppRun run = unityCalls("SetKeyDownCallBack", "GameRoot", "OnEnterGame");
        run.press(KeyEvent.KEYCODE_BUTTON_B);
        // With nobody connected, the press must send nothing.
        assertEquals(0, run.shown().stream().filter(ENTER::equals).count());
        ShadowNorroRelNative.connect("u1", "alice", 1);
        run.press(KeyEvent.KEYCODE_BUTTON_B);
        // Still 1, not 2: the press made before anyone connected must not be delivered late along
        // with this one.
        assertEquals(1, run.shown().stream().filter(ENTER::equals).count());
    }

    @Test
    public void payStartReportsTheUnpaidAnswer() throws Exception {
        AppRun run = AppRun.start(MainActivity.class);
        ShadowNorroRelNative.connect("u1", "alice", 1);
        // The arguments as the script passes them: amount 6 and goods name Coins, then the
        // GameObject and method that receive the result.
        call(run, "PayStart", "6", "Coins", "Shop", "OnPayResult");
        run.pump();
        assertEquals("6", ShadowNorroRelNative.payOrder().getAmount());
        // No channel was set to pay through Billing, so the result Shop.OnPayResult must receive
        // is "1".
        assertEquals(1, run.shown().stream().filter("Unity: Shop.OnPayResult(\"1\")"::equals).count());
    }

    private static AppRun unityCalls(String method, String... args) {
        AppRun run = AppRun.start(MainActivity.class);
        call(run, method, args);
        return run;
    }

    /** As Unity's scripts call the activity's methods, by name. */
    private static void call(AppRun run, String method, String... args) {
        // Each argument is typed as String, so only a method with exactly args.length String
        // parameters matches; a method with any other parameter types is not found.
        ClassParameter<?>[] parameters = new ClassParameter<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            parameters[i] = ClassParameter.from(String.class, args[i]);
        }
        ReflectionHelpers.callInstanceMethod(run.top(), method, parameters);
    }
}
