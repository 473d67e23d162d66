/*
 * Checks the mouse cursor that NorroRelManager overlays on the game. Relative moves accumulate
 * into an absolute position, held by the single MouseCursorOverlay's CursorView and clamped to the
 * screen. An image set later through setMouseCursorImage is the one drawn, and a short click
 * becomes a touch sequence at the cursor's position.
 */
package com.norrorel.tv.sdk.cursor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.bravoro.rabbitdefensed.AppRun;
import com.norrorel.tv.demo.DemoMainActivity;
import com.norrorel.tv.sdk.NorroRelManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MouseCursorTest {

    @Test
    public void mouseMovesAddUpAndStopAtTheScreenEdge() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        CursorView cursor = MouseCursorOverlay.getInstance().cursorView;
        DisplayMetrics screen = run.top().getResources().getDisplayMetrics();
        float[][] moves = {{30, 40}, {10, 30}, {-5, 12}, {200, 0}};
        // Each point is the running sum: 30+10=40 and 40+30=70, then 40-5=35 and 70+12=82, then
        // 35+200=235 with y staying 82.
        float[][] expected = {{30, 40}, {40, 70}, {35, 82}, {235, 82}};
        for (int i = 0; i < moves.length; i++) {
            run.mouseMove(moves[i][0], moves[i][1]);
            assertEquals(expected[i][0], cursor.getCursorX(), 0f);
            assertEquals(expected[i][1], cursor.getCursorY(), 0f);
        }
        run.mouseMove(100000, 100000);
        // A huge move stops at the screen size minus 4 on each axis, not at the size itself.
        assertEquals(screen.widthPixels - 4, cursor.getCursorX(), 0f);
        assertEquals(screen.heightPixels - 4, cursor.getCursorY(), 0f);
        run.mouseMove(-100000, -100000);
        // A huge negative move stops at 0 on both axes.
        assertEquals(0f, cursor.getCursorX(), 0f);
        assertEquals(0f, cursor.getCursorY(), 0f);
    }

    @Test
    public void aCursorImageSetLaterIsDrawn() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        NorroRelManager.getInstance().setMouseCursorImage(image);
        run.mouseMove(30, 40);
        CursorView cursor = MouseCursorOverlay.getInstance().cursorView;
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        cursor.draw(new Canvas(screen));
        // Pixel (35, 45) lies inside the 8x8 image when its top-left corner sits at the cursor
        // point (30, 40), so red there shows the new image is drawn at the cursor.
        assertEquals(Color.RED, screen.getPixel(35, 45));
    }

    @Test
    public void shortPressClicksAtTheCursor() throws Exception {
        AppRun run = AppRun.start(DemoMainActivity.class);
        run.mouseMove(30, 40);
        // Clearing the log leaves only the events the click writes.
        ShadowLog.clear();
        run.mouseClick();
        List<String> touches = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
            if (item.msg.startsWith("MotionEvent")) {
                touches.add(AppRun.actionAndPosition(item.msg));
            }
        }
        // A click gives one down, three moves and one up, all at the cursor point.
        assertEquals(List.of("ACTION_DOWN 30.0 40.0", "ACTION_MOVE 30.0 40.0", "ACTION_MOVE 30.0 40.0",
                "ACTION_MOVE 30.0 40.0", "ACTION_UP 30.0 40.0"), touches);
    }
}
