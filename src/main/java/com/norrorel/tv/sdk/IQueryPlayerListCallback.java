package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Player;

import java.util.List;

/**
 * 查询盒子用户列表回调
 */
public interface IQueryPlayerListCallback {

    /**
     * 查询返回
     *
     * @param players 盒子用户列表
     */
    void onResult(List<Player> players);

}
