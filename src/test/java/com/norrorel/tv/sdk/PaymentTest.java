/*
 * Checks NorroRelManager's payment flow in Robolectric. The demo's click opens the pay page, which
 * waits until ShadowNorroRelNative reports a connected player, then passes that player and the
 * demo's order to the core and reports the unpaid result. The second test calls pay directly with
 * a callback, and setPaying(true) makes the core answer paid. Both tests call run.pump after each
 * outside event so queued work reaches the activities before the shown log is read.
 */
package com.norrorel.tv.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravoro.rabbitdefensed.AppRun;
import com.bravoro.rabbitdefensed.R;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.stubs.ShadowNorroRelNative;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void payButtonWaitsForAPlayerThenFailsUnpaid() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        // Clicking the view found under R.string.cancel opens PayActivity; with no player
        // connected, the page shows only its waiting text.
        run.top().findViewById(R.string.cancel).performClick();
        run.pump();
        assertEquals(List.of("started DemoMainActivity", "started PayActivity", "pay page: 等待用户连接中..."), run.shown());

        // Connecting a player while the page waits starts the payment. Without setPaying(true) the
        // order ends failed, so the page toasts and finishes.
        ShadowNorroRelNative.connect("u1", "alice", 1);
        run.pump();
        assertEquals("u1", ShadowNorroRelNative.payPlayer().getUid());
        assertEquals("1", ShadowNorroRelNative.payOrder().getOrderId());
        assertEquals("商品名称", ShadowNorroRelNative.payOrder().getGoodName());
        assertTrue(run.shown().toString(), run.shown().containsAll(List.of("pay page: alice正在支付...",
                "toast: failed========", "finished PayActivity")));
        assertEquals("the demo is back on top", DemoMainActivity.class, run.top().getClass());
        Application app = RuntimeEnvironment.getApplication();
        List<String> heardBy = new ArrayList<>();
        // The player is broadcast under the PayActivity action. The loop collects the target
        // package of every such broadcast, so the assertion proves each one was addressed to this
        // app's package.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getAction().equals("com.norrorel.tv.sdk.action.PayActivity")) {
                heardBy.add(sent.getPackage());
            }
        }
        assertEquals("only the service's package hears the player", List.of(app.getPackageName()), heardBy);
    }

    @Test
    public void paidOrderReachesOnSuccessWithTheOrder() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        ShadowNorroRelNative.connect("u1", "alice", 1);
        ShadowNorroRelNative.setPaying(true);
        List<String> results = new ArrayList<>();
        Order order = new Order();
        order.setOrderId("42");
        order.setAmount("6");
        // The activity argument is null here, so only the callback receives the result. The order
        // handed back keeps the id and amount set above.
        NorroRelManager.getInstance().pay(null, order, new IPaymentCallback() {
            public void onSuccess(Order paid) {
                results.add("success " + paid.getOrderId() + " " + paid.getAmount());
            }

            public void onFailed(Order failed) {
                results.add("failed " + failed.getOrderId());
            }
        });
        run.pump();
        assertEquals(List.of("success 42 6"), results);
        // The core also sees a game id the test never set, so pay fills it in before handing the
        // order on.
        assertEquals("10001", ShadowNorroRelNative.payOrder().getGameId());
    }
}
