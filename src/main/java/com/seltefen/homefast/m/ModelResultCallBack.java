/*
 * Subclasses must implement onResponse, while network failures are silently ignored unless
 * netWorkFailed is overridden.
 */
package com.seltefen.homefast.m;

public abstract class ModelResultCallBack<T> {

    public abstract void onResponse(T response);

    public void netWorkFailed(Exception e) {

    }
}
