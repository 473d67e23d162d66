/*
 * Checks DataHandle against DataServer, which @Before restarts for each test so saved data and
 * scores do not carry over. onDevice starts a new process and marks a device id online before
 * taking the instance. Each handle therefore acts as a separate player, and its device id is also
 * its name in the score lists.
 */
package com.renmelin.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.bravoro.rabbitdefensed.AppRun;
import com.norrorel.tv.stubs.DataServer;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataHandleTest {

    @Before
    public void freshService() throws Exception {
        DataServer.start();
    }

    @Test
    public void savedDataLoadsBack() throws Exception {
        DataHandle data = onDevice("860000000000001");
        assertTrue(data.AppStart());
        assertTrue(data.SaveAppData(3, "level=7;coins=20"));
        assertEquals("level=7;coins=20", data.LoadAppData(3));
    }

    @Test
    public void scoresRankWhatWasSavedAppendIncluded() throws Exception {
        // Alice's save comes from her own process and her handle is discarded, so only the server
        // keeps her score.
        onDevice("alice-box").SaveScore(1, 100, false);
        DataHandle bob = onDevice("bob-box");
        bob.SaveScore(1, 80, false);
        // Bob's 80 ranks second behind alice's 100.
        assertArrayEquals(new String[] {"2", "80"}, bob.GetRankAndScore(1));
        bob.SaveScore(1, 40, true);
        // Appending 40 raises bob to 80+40=120, which ranks first; the second argument limits how
        // many rows come back.
        assertArrayEquals(new String[][] {{"bob-box", "120"}, {"alice-box", "100"}}, bob.GetScoreList(1, 10));
        assertArrayEquals(new String[][] {{"bob-box", "120"}}, bob.GetScoreList(1, 1));
        UnityArray[] unity = bob.GetScoreListForUnity(1, 10);
        assertEquals("alice-box", unity[1].NickName);
        assertEquals("100", unity[1].Score);
        assertArrayEquals(new String[] {"1", "120"}, bob.GetRankAndScore(1));
    }

    @Test
    public void refusedCallThrowsAndLeavesItsCode() throws Exception {
        DataHandle data = onDevice("860000000000001");
        assertThrows(DataNetException.class, () -> data.LoadAppData(9));
        // After the throw, the call's code stays readable, here EMPTYDATA for a slot never saved.
        assertEquals(DataHandle.EMPTYDATA, data.getReceiveCode());
    }

    @Test
    public void withoutANetworkCallsFail() throws Exception {
        AppRun.newProcess();
        // With a null active network, isConnect is false; AppStart then throws JSONException while
        // the handle records the network message and PARSEFAIL.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        DataHandle data = DataHandle.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(data.isConnect());
        assertThrows(JSONException.class, data::AppStart);
        assertEquals("The network unavailable", data.getReceiveString());
        assertEquals(DataHandle.PARSEFAIL, data.getReceiveCode());
    }

    private static DataHandle onDevice(String deviceId) {
        AppRun.newProcess();
        AppRun.deviceOnline(deviceId);
        return DataHandle.getInstance(RuntimeEnvironment.getApplication());
    }
}
