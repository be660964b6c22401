/*
 * Wraps a BaseResult response whose data is a list of SeckillBean records, null until setData is
 * called.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class SecondKillListResult extends BaseResult {

    private List<SeckillBean> data;

    public List<SeckillBean> getData() {
        return data;
    }

    public void setData(List<SeckillBean> data) {
        this.data = data;
    }
}
