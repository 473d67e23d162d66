/*
 * Starts the Unity player activity and, once its own creation has finished, prepares the ShareSDK
 * bridge for Unity.
 */
package com.bravoro.u3d.main;

import android.os.Bundle;

import cn.sharesdk.unity3d.ShareSDKUtils;

import com.unity3d.player.UnityPlayerActivity;

public class SylaTorActivity extends UnityPlayerActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		 /*分享sdk  */
        ShareSDKUtils.prepare(); 
    }
}
