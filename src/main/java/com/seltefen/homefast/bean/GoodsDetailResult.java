/*
 * Holds a single GoodsEntity under data, null until set.
 */
package com.seltefen.homefast.bean;

public class GoodsDetailResult extends BaseResult {

    private GoodsEntity data;

    public GoodsEntity getData() {
        return data;
    }

    public void setData(GoodsEntity data) {
        this.data = data;
    }
}
