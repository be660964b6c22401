/*
 * Gson target whose data holds two lists: goods records under the key shop and coupon records
 * under the key coupon.
 */
package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Exchange records of /Consumer/exchange_record.
 */
public class ExchangeRecordListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Exchanged goods and exchanged coupons.
     */
    public static class DataBean {
        /**
         * Either list is null when its key is missing, so check both before you iterate.
         */
        private List<GoodsEntity> shop;
        private List<CouponEntity> coupon;

        public List<GoodsEntity> getShop() {
            return shop;
        }

        public List<CouponEntity> getCoupon() {
            return coupon;
        }
    }
}
