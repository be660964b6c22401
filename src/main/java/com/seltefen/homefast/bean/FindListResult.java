/*
 * Holds a list of FindEntity items under data, null until set.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class FindListResult extends BaseResult {

    private List<FindEntity> data;

    public List<FindEntity> getData() {
        return data;
    }

    public void setData(List<FindEntity> data) {
        this.data = data;
    }
}
