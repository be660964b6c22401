package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Goods of /Shop/shopList, /Consumer/special and /Consumer/specialty_list.
 */
public class GoodsListResult extends BaseResult {

    private List<GoodsEntity> data;

    public List<GoodsEntity> getData() {
        return data;
    }
}
