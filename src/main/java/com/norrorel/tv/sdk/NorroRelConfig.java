/*
 * Holds the game and channel identifiers read from the app's manifest meta-data and shares them
 * through static getters. NorroRelManager.init fills them, and pay stamps gameId and channelId
 * onto each order. A non-null channelName is what sends pay down the reflective agent path.
 */
package com.norrorel.tv.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * 游戏, 渠道相关参数
 *
 */
public final class NorroRelConfig {
    private static String gameId;
    private static String channelId;
    private static String channelName;

    /**
     * 读取游戏, 渠道信息: gameId, channelId, channelName
     *
     * @param context
     */
    static void loadMetaData(Context context){
        try {
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The first character of each stored value is dropped, so "x123" is kept as "123".
            // Absent meta-data, or a missing GH_GAME_ID or GH_CHANNEL_ID, makes substring throw
            // NullPointerException, which lands in the catch. GH_CHANNEL_NAME alone may be absent.
            NorroRelConfig.gameId = appInfo.metaData.getString("GH_GAME_ID").substring(1);
            NorroRelConfig.channelId = appInfo.metaData.getString("GH_CHANNEL_ID").substring(1);
            NorroRelConfig.channelName = appInfo.metaData.getString("GH_CHANNEL_NAME");
            if(NorroRelConfig.channelName != null)
                NorroRelConfig.channelName = NorroRelConfig.channelName.substring(1);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "缺少参数(GH_GAME_ID, GH_CHANNEL_NAME, GH_CHANNEL_ID)", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 返回游戏ID
     *
     * @return
     */
    public static String getGameId() {
        return gameId;
    }

    /**
     * 返回渠道ID
     *
     * @return
     */
    public static String getChannelId() {
        return channelId;
    }

    /**
     * 返回渠道名
     *
     * @return
     */
    public static String getChannelName() {
        return channelName;
    }
}
