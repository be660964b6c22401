/*
 * Declares the model layer's order operations. Each result comes back asynchronously through a
 * ModelResultCallBack typed to the expected response rather than as a return value.
 * Implementations in this code forward tag with the request.
 */
package com.seltefen.homefast.m;

import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.CreateOrderResult;
import com.seltefen.homefast.bean.OrderCancelResult;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.bean.OrderListResult;

public interface IOrder {
    /**
     * Every value is a String, including amounts such as total and couvalue, so number formatting
     * is the caller's job before the call.
     */
    void createOrderNum(String mid,
                        String token,
                        String total,
                        String cid,
                        String paytype,
                        String shopaddress,
                        String shopreceiver,
                        String shoptelphone,
                        String couponsid,
                        String couvalue,
                        String appointment,
                        String deliverpay,
                        Object tag,
                        ModelResultCallBack<CreateOrderResult> callBack);

    void cancelOrder(String mid, String token, String onum, Object tag, ModelResultCallBack<OrderCancelResult> callBack);

    /**
     * Unlike the other operations, it takes no mid, token or tag, only the order entity.
     */
    void payOrder(OrderEntity orderEntity, ModelResultCallBack<BaseResult> callBack);

    void getOrderList(String mid,
                      String token,
                      String orderType,
                      Object tag,
                      ModelResultCallBack<OrderListResult> callBack);
}
