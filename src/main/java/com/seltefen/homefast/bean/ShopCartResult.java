package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Cart lines of /Shop/cart; orderid is the line id.
 */
public class ShopCartResult extends BaseResult {

    private List<GoodsEntity> data;

    public List<GoodsEntity> getData() {
        return data;
    }
}
