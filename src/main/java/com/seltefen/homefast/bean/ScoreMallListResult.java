package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Score-mall goods; shopprice is the cost in points.
 */
public class ScoreMallListResult extends BaseResult {

    private List<GoodsEntity> data;

    public List<GoodsEntity> getData() {
        return data;
    }
}
