/*
 * Stand-in for Unity's player activity (the Unity engine is not here): a plain Activity, so the
 * host activities that extend it run without the engine.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Key events go to Activity's defaults here, not to an engine player as in Unity's activity.
 */
public class UnityPlayerActivity extends Activity {
}
