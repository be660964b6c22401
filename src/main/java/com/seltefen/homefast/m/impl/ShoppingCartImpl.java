/*
 * Implements the cart operations as thin wrappers over ApiService, one request per method. Each
 * reports through IBase, so network errors reach netWorkFailed and a parsed response reaches
 * onResponse as a BaseResult. Nothing is validated or cached here. mid, token, ids and counts are
 * passed on as strings in the order received, with tag last.
 */
package com.seltefen.homefast.m.impl;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.BaseResult;
import com.seltefen.homefast.m.IBase;
import com.seltefen.homefast.m.IShoppingCart;
import com.seltefen.homefast.m.ModelResultCallBack;

import okhttp3.Request;

public class ShoppingCartImpl extends IBase implements IShoppingCart {
    @Override
    public void addToShoppingCart(String mid, String token, String sid, String snum, Object tag, final ModelResultCallBack<BaseResult> callBack) {
        // sid and snum go to addToShopCart in the same order they were received.
        ApiService.addToShopCart(mid, token, sid, snum, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                onNetWorkError(callBack, e);
            }

            @Override
            public void onResponse(BaseResult response) {
                dealResponse(callBack, response);
            }
        }, tag);

    }

    @Override
    public void removeFromShoppingCart(String mid, String token, String orderId, Object tag, final ModelResultCallBack<BaseResult> callBack) {
        // orderId is forwarded as the only identifier of the entry to delete.
        ApiService.delShopCartOrder(mid, token, orderId, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                onNetWorkError(callBack, e);
            }

            @Override
            public void onResponse(BaseResult response) {
                dealResponse(callBack, response);
            }
        }, tag);
    }

    @Override
    public void modifyCartGoodsNum(String mid, String token, String orderId, String shopnum, Object tag, final ModelResultCallBack<BaseResult> callBack) {
        // shopnum is sent as given, so any range check on the new count must happen before this
        // call.
        ApiService.modifyShopCartOrder(mid, token, orderId, shopnum, new OKHttpManager.ResultCallback<BaseResult>() {
            @Override
            public void onError(Request request, Exception e) {
                onNetWorkError(callBack, e);
            }

            @Override
            public void onResponse(BaseResult response) {
                // All three cart methods share this forwarding, so changing dealResponse in IBase
                // changes each of them.
                dealResponse(callBack, response);
            }
        }, tag);
    }
}
