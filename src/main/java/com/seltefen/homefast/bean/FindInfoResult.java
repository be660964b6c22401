/*
 * Holds a single FindEntity under data, null until set.
 */
package com.seltefen.homefast.bean;

public class FindInfoResult extends BaseResult {

    private FindEntity data;

    public FindEntity getData() {
        return data;
    }

    public void setData(FindEntity data) {
        this.data = data;
    }
}
