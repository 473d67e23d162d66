/*
 * Checks that player connections reported through ShadowNorroRelNative reach the app in two ways:
 * as toasts from the demo's connection listener, and as entries returned by
 * NorroRelManager.queryPlayerList. Each query is answered through a callback, so the helper pumps
 * before reading what was collected.
 */
package com.norrorel.tv.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravoro.rabbitdefensed.AppRun;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.sdk.model.Player;
import com.norrorel.tv.stubs.ShadowNorroRelNative;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Test
    public void connectAndDisconnectReachTheConnectionListener() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        ShadowNorroRelNative.connect("u1", "alice", 1);
        run.pump();
        ShadowNorroRelNative.disconnect("u1");
        run.pump();
        // containsAll is used instead of equals because the shown log also holds activity starts
        // and other lines.
        assertTrue(run.shown().toString(), run.shown().containsAll(List.of("toast: alice用户已连接~", "toast: alice用户已断开~")));
    }

    @Test
    public void queryPlayerListListsWhoIsConnected() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        assertEquals(0, query(run).size());
        ShadowNorroRelNative.connect("u1", "alice", 7);
        List<Player> players = query(run);
        assertEquals(1, players.size());
        assertEquals("u1", players.get(0).getUid());
        assertEquals("alice", players.get(0).getUsername());
        assertEquals(7, players.get(0).getDeviceId());
        ShadowNorroRelNative.disconnect("u1");
        assertEquals(0, query(run).size());
    }

    /**
     * Returns whatever the callback delivered by the end of the pump. The list stays empty if no
     * answer came, which also reads as zero players.
     */
    private static List<Player> query(AppRun run) {
        List<Player> result = new ArrayList<>();
        NorroRelManager.getInstance().queryPlayerList(result::addAll);
        run.pump();
        return result;
    }
}
