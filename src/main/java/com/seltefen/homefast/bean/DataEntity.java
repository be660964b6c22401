/*
 * Generic wrapper whose getRealData returns the held dataEntity; it has no setter or constructor
 * argument, so outside reflection the value stays null.
 */
package com.seltefen.homefast.bean;

public class DataEntity<T> {
    private T dataEntity;

    public T getRealData() {
        return dataEntity;
    }
}
