package com.norrorel.tv.sdk;

import com.norrorel.tv.sdk.model.Order;

/**
 * 支付结果回调
 * 
 */
public interface IPaymentCallback {


    /**
     * 支付成功
     * @param order 订单数据
     */
    void onSuccess(Order order);

    /**
     * 支付失败
     * @param order
     */
    void onFailed(Order order);

}
