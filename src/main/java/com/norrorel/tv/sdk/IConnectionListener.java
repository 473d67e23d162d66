package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Player;

/**
 * 盒子用户连接/断开回调
 */
public interface IConnectionListener {


    /**
     * 盒子用户连接
     * @param player 盒子用户信息
     */
    void onConnected(Player player);

    /**
     * 盒子用户断开
     * @param player
     */
    void onDisconnected(Player player);

}
