package tv.norrorel.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravoro.rabbitdefensed.AppRun;
import com.bravoro.rabbitdefensed.R;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.sdk.IPaymentCallback;
import com.norrorel.tv.sdk.NorroRelManager;
import com.norrorel.tv.sdk.model.Order;
import com.norrorel.tv.stubs.Billing;
import com.norrorel.tv.stubs.ShadowNorroRelNative;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.norrorel.pay.hash.Md5Utils;

@RunWith(RobolectricTestRunner.class)
public class ChannelPaymentTest {

    @Test
    public void aliFailsUnpaidAndSucceedsWhereSetToPay() throws Exception {
        failsUnpaidAndSucceedsWhereSetToPay("CHANNEL_ALI", "ali");
    }

    @Test
    public void letvFailsUnpaidAndSucceedsWhereSetToPay() throws Exception {
        failsUnpaidAndSucceedsWhereSetToPay("CHANNEL_LETV", "letv");
    }

    @Test
    public void miFailsUnpaidAndSucceedsWhereSetToPay() throws Exception {
        failsUnpaidAndSucceedsWhereSetToPay("CHANNEL_MI", "mi");
    }

    @Test
    public void dangBeiFailsUnpaidAndSucceedsWhereSetToPay() throws Exception {
        failsUnpaidAndSucceedsWhereSetToPay("CHANNEL_DANGBEI", "dangbei");
    }

    @Test
    public void cashDeskFailsUnpaidAndSucceedsWhereSetToPay() throws Exception {
        failsUnpaidAndSucceedsWhereSetToPay("CHANNEL_DOMY", "cash");
    }

    @Test
    public void cashDeskBackedOutOfReachesOnFailed() throws Exception {
        backedOutOfReachesOnFailed("CHANNEL_DOMY", "cash");
    }

    @Test
    public void dangBeiBackedOutOfReachesOnFailed() throws Exception {
        backedOutOfReachesOnFailed("CHANNEL_DANGBEI", "dangbei");
    }

    @Test
    public void miSignInRefusedReachesOnFailed() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_MI");
        MiCommplatform.Init(run.top(), new MiAppInfo());
        tapPay(run);
        // The app info passed to Init is empty and sign-in is expected to fail: the sign-in
        // failure toast must appear, and the payment failure toast must be the very last entry.
        assertTrue(run.shown().toString(), run.shown().contains("toast: 登录失败"));
        assertEquals("toast: failed========", run.shown().get(run.shown().size() - 1));
    }

    @Test
    public void amountReachesTheChannelInWholeFen() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_ALI");
        Order order = new Order();
        order.setGoodName("Coins");
        order.setAmount("0.59");
        NorroRelManager.getInstance().pay(null, order, recorder(new ArrayList<>()));
        run.pump();
        assertTrue(run.shown().toString(), run.shown().stream().anyMatch(line -> line.startsWith("AliTvSdk: pay 59 fen for Coins")));
    }

    @Test
    public void amountTheAgentCannotTakeReachesOnFailed() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_ALI");
        Order order = new Order();
        // A non-numeric amount: failed must end up holding exactly one entry equal to this order,
        // because List.of(order) is compared with the whole list.
        order.setAmount("six");
        List<Order> failed = new ArrayList<>();
        NorroRelManager.getInstance().pay(null, order, recorder(failed));
        run.pump();
        assertEquals(List.of(order), failed);
    }

    @Test
    public void refusedOrderShowsTheFailureAndReachesOnFailed() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_ALI");
        Order order = new Order();
        order.setOrderId("9");
        order.setAmount("0");
        List<Order> failed = new ArrayList<>();
        NorroRelManager.getInstance().pay(null, order, recorder(failed));
        run.pump();
        assertTrue(run.shown().toString(), run.shown().contains("toast: 订单创建失败！"));
        assertEquals(List.of(order), failed);
    }

    @Test
    public void cashDeskReceivesYuanAndTheTokenOfItsRequest() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_DOMY");
        tapPay(run);
        // The last launched intent is the cash desk request, and its amount travels in yuan as
        // "1.0".
        Intent desk = run.launched().get(run.launched().size() - 1);
        assertEquals("com.hiveview.pay.cashpay", desk.getAction());
        assertEquals("1.0", desk.getStringExtra("cashAmt"));
        // The token must be the MD5 of the request fields joined with "&" in alphabetical key
        // order (appendAttr, cashAmt, chargingDuration, partnerId), with the partner key appended
        // directly after partnerId's value.
        String request = "appendAttr=" + desk.getStringExtra("appendAttr") + "&cashAmt=1.0&chargingDuration=-1&partnerId="
                + desk.getStringExtra("partnerId") + "gh-domy-partenerkey";
        assertEquals(Md5Utils.md5(request), desk.getStringExtra("token"));
        assertTrue(desk.getStringExtra("appendAttr").startsWith("{\"sOrderid\":\"10001"));
    }

    @Test
    public void dangBeiReceivesThePidOfTheAmount() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_DANGBEI");
        Order order = new Order();
        order.setGoodName("Coins");
        order.setAmount("4");
        NorroRelManager.getInstance().pay(null, order, recorder(new ArrayList<>()));
        run.pump();
        // Amount 4 must launch the DangBei screen with PID "368", and the demo button's amount
        // below must get "372".
        assertEquals("368", run.launched().get(run.launched().size() - 1).getStringExtra("PID"));
        tapPay(run);
        assertEquals("an amount it lacks", "372", run.launched().get(run.launched().size() - 1).getStringExtra("PID"));
    }

    @Test
    public void destroyReachesTheAliChannel() {
        AppRun run = AppRun.start(DemoMainActivity.class, "CHANNEL_ALI");
        run.finishAll();
        assertTrue(run.shown().toString(), run.shown().contains("AliTvSdk: destroyed"));
    }

    /** The demo's pay button, through the channel: the callback's toast is the payment's last word. */
    private static void failsUnpaidAndSucceedsWhereSetToPay(String channel, String billing) throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, channel);
        tapPay(run);
        // First tap with the channel unpaid. For example, if shown ends with "toast:
        // failed========" followed by "finished X", finishedAfter gives 1 and the index is size -
        // 2.
        assertEquals("toast: failed========", run.shown().get(run.shown().size() - 1 - finishedAfter(run)));
        Billing.setPaying(billing, true);
        tapPay(run);
        assertEquals("toast: success", run.shown().get(run.shown().size() - 1 - finishedAfter(run)));
        // Any pay screen the channel opened must have finished, leaving the demo on top.
        assertEquals(DemoMainActivity.class, run.top().getClass());
    }

    /** The user backs out of the channel's pay screen: the payment's last word is a failure. */
    private static void backedOutOfReachesOnFailed(String channel, String billing) throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class, channel);
        // The channel's pay activity then finishes without setting a result, so the host receives
        // RESULT_CANCELED with no data.
        Billing.setBackingOut(billing);
        tapPay(run);
        assertEquals("toast: failed========", run.shown().get(run.shown().size() - 1 - finishedAfter(run)));
        assertEquals(DemoMainActivity.class, run.top().getClass());
    }

    private static void tapPay(AppRun run) throws Exception {
        ShadowNorroRelNative.connect("u1", "alice", 1);
        // A user is connected before each tap, and the click goes to the view found by id
        // R.string.cancel, which these tests use as the pay button.
        run.top().findViewById(R.string.cancel).performClick();
        run.pump();
    }

    private static IPaymentCallback recorder(List<Order> failed) {
        // Keeps only failures, in arrival order; onSuccess is ignored, so tests that pass a
        // throwaway list check other effects.
        return new IPaymentCallback() {
            public void onSuccess(Order paid) {
            }

            public void onFailed(Order unpaid) {
                failed.add(unpaid);
            }
        };
    }

    /** How many activities finished after the payment's last word. */
    private static int finishedAfter(AppRun run) {
        int n = 0;
        // Walks back from the end while entries start with "finished ". It needs at least one
        // other entry, since an index below 0 would make get throw.
        while (run.shown().get(run.shown().size() - 1 - n).startsWith("finished ")) {
            n++;
        }
        return n;
    }
}
