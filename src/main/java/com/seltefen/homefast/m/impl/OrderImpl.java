/*
 * Implements the order operations by calling ApiService and adapting its
 * OKHttpManager.ResultCallback to the caller's ModelResultCallBack. Each call builds an anonymous
 * callback. Its onError goes through IBase.onNetWorkError and its onResponse through
 * IBase.dealResponse, so both paths end in the same caller callback. The tag argument is passed
 * last to each ApiService call.
 */
package com.seltefen.homefast.m.impl;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.bean.CreateOrderResult;
import com.seltefen.homefast.bean.OrderCancelResult;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.bean.OrderListResult;
import com.seltefen.homefast.m.IBase;
import com.seltefen.homefast.m.IOrder;
import com.seltefen.homefast.m.ModelResultCallBack;

import okhttp3.Request;

public class OrderImpl extends IBase implements IOrder {

    @Override
    public void createOrderNum(
            String mid,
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
            final ModelResultCallBack<CreateOrderResult> callBack) {

        // the third and fourth arguments are passed to the API in swapped order
        ApiService.createOrder(mid, token, cid, total, paytype, shopaddress, shopreceiver, shoptelphone, couponsid, couvalue, appointment, deliverpay, new OKHttpManager.ResultCallback<CreateOrderResult>() {
            // The Request is dropped here, and only the exception reaches the caller through
            // netWorkFailed.
            @Override
            public void onError(Request request, Exception e) {
                onNetWorkError(callBack, e);
            }

            @Override
            public void onResponse(CreateOrderResult response) {
                // The typed result is handed on unchanged, and any check of its contents is left
                // to the caller.
                dealResponse(callBack, response);
            }
        }, tag);


    }

    @Override
    public void cancelOrder(String mid, String token, String onum, Object tag, final ModelResultCallBack<OrderCancelResult> callBack) {
        // callBack is declared final so the anonymous callback can capture it.
        ApiService.cancelOrder(mid, token, onum, new OKHttpManager.ResultCallback<OrderCancelResult>() {
            @Override
            public void onError(Request request, Exception e) {
                onNetWorkError(callBack, e);
            }

            @Override
            public void onResponse(OrderCancelResult response) {
                dealResponse(callBack, response);
            }
        }, tag);
    }

    @Override
    public void payOrder(OrderEntity orderEntity, ModelResultCallBack<BaseResult> callBack) {
    }

    @Override
    public void getOrderList(String mid, String token, String orderType, Object tag, final ModelResultCallBack<OrderListResult> callBack) {
        // orderType is passed through as given. Both result paths mirror the other order calls.
        ApiService.myOrderList(mid, token, orderType, new OKHttpManager.ResultCallback<OrderListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                onNetWorkError(callBack, e);
            }

            @Override
            public void onResponse(OrderListResult response) {
                // A change to dealResponse in IBase alters this path and the other two order
                // responses alike.
                dealResponse(callBack, response);
            }
        }, tag);
    }
}
