/*
 * Stand-in for the Share SDK's Unity bridge (a sign-in and sharing service, not rebuilt here):
 * prepare() only logs that the SDK was readied.
 */
package cn.sharesdk.unity3d;

import android.util.Log;

public class ShareSDKUtils {

    public static void prepare() {
        Log.i("ShareSDK", "prepared");
    }
}
