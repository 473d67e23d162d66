package com.norrorel.tv.service.core;

import android.content.Context;

import java.util.List;

/**
 * GameHot的JNI调用类
 */
public class NorroRelNative {
    /**初始化GameHot核心*/
    public static native void nativeInit(Context ctx);

    /**设置TV设备信息*/
    public static native void nativeSetTVDeviceInfo(byte[] deviceInfo);

    /**获取所有游戏手柄列表*/
    public static native List nativeGetPlayerList();

    /**请求支付*/
    public static native void nativePay(byte[] player,byte[] order);

    static {
        // Loads libnorrorel_v1.so when this class is first initialized; without it, the first use
        // of this class throws UnsatisfiedLinkError.
        System.loadLibrary("norrorel_v1");
    }
}
