/*
 * Forwards network results and errors to a ModelResultCallBack unchanged.
 */
package com.seltefen.homefast.m;

import com.seltefen.homefast.bean.BaseResult;

public class IBase {
    /**
     * The callback is raw-typed, so any BaseResult reaches it without a compile-time type check.
     */
    public void dealResponse(ModelResultCallBack callBack, BaseResult response) {
        callBack.onResponse(response);
    }


    public void onNetWorkError(ModelResultCallBack callBack, Exception e) {
        callBack.netWorkFailed(e);
    }
}
