/*
 * Setup follows the same order as DataHandleTest's onDevice: DataServer.start, then
 * AppRun.newProcess and deviceOnline, and only then DataHandle.getInstance. Every call then runs
 * against one device id.
 */
package com.renmelin.service;

import com.bravoro.rabbitdefensed.AppRun;
import com.norrorel.tv.stubs.DataServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's use of DataHandle against the data-service stand-in, printing each call's result. Not
 * a test: run it with {@code mvn -q test -Dtest=DataHandleExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHandleExample {

    @Test
    public void run() throws Exception {
        DataServer.start();
        AppRun.newProcess();
        AppRun.deviceOnline("860000000000001");
        DataHandle data = DataHandle.getInstance(RuntimeEnvironment.getApplication());
        System.out.println("isConnect: " + data.isConnect());
        System.out.println("AppStart: " + data.AppStart());
        System.out.println("RecordPayInfo(600): " + data.RecordPayInfo(600));
        System.out.println("SaveAppData(1, level=3): " + data.SaveAppData(1, "level=3"));
        System.out.println("LoadAppData(1): " + data.LoadAppData(1));
        System.out.println("SaveScore(1, 120, false): " + data.SaveScore(1, 120, false));
        // The second SaveScore passes true, so 30 is added to the earlier 120 instead of replacing
        // it.
        System.out.println("SaveScore(1, 30, true): " + data.SaveScore(1, 30, true));
        System.out.println("GetScoreList(1, 10): " + Arrays.deepToString(data.GetScoreList(1, 10)));
        UnityArray[] unity = data.GetScoreListForUnity(1, 10);
        // unity[0] assumes the list is not empty; the saves above put this device's entry in it.
        System.out.println("GetScoreListForUnity(1, 10): " + unity.length + " entries, first " + unity[0].NickName + " " + unity[0].Score);
        System.out.println("GetRankAndScore(1): " + Arrays.toString(data.GetRankAndScore(1)));
        try {
            // Slot 2 was never saved, so the load throws DataNetException and getReceiveCode keeps
            // the refusal code.
            data.LoadAppData(2);
        } catch (DataNetException e) {
            System.out.println("LoadAppData(2): " + e.getMessage() + ", code " + data.getReceiveCode());
        }
        System.out.println("last answer: " + data.getReceiveString());
    }
}
