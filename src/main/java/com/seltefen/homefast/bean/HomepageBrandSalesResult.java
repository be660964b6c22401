/*
 * Holds a list of BrandSalesBean items under data; the list is null until set.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class HomepageBrandSalesResult extends BaseResult {

    private List<BrandSalesBean> data;

    public List<BrandSalesBean> getData() {
        return data;
    }

    public void setData(List<BrandSalesBean> data) {
        this.data = data;
    }
}
