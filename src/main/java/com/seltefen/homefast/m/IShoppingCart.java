/*
 * Declares the cart operations, each keyed by the user's mid and token and reporting a plain
 * BaseResult through its callback.
 */
package com.seltefen.homefast.m;

import com.seltefen.homefast.bean.BaseResult;

public interface IShoppingCart {
    void addToShoppingCart(String mid,
                           String token,
                           String sid,
                           String snum,
                           Object tag,
                           ModelResultCallBack<BaseResult> callBack
    );

    /**
     * Removal and quantity change address an entry by orderId, whereas adding uses the goods sid
     * with a count snum.
     */
    void removeFromShoppingCart(String mid,
                                String token,
                                String orderId,
                                Object tag,
                                ModelResultCallBack<BaseResult> callBack
    );

    void modifyCartGoodsNum(String mid,
                            String token,
                            String orderId,
                            String shopnum,
                            Object tag,
                            ModelResultCallBack<BaseResult> callBack
    );

}
