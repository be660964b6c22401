package com.seltefen.homefast.bean;

import java.util.List;

/**
 * The user's coupons, or the score-mall coupon offers.
 */
public class CouponListResult extends BaseResult {

    private List<CouponEntity> data;

    public List<CouponEntity> getData() {
        return data;
    }
}
