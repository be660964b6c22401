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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Exchanged goods and exchanged coupons.
     */
    public static class DataBean {
        private List<GoodsEntity> shop;
        private List<CouponEntity> coupon;

        public List<GoodsEntity> getShop() {
            return shop;
        }

        public void setShop(List<GoodsEntity> shop) {
            this.shop = shop;
        }

        public List<CouponEntity> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponEntity> coupon) {
            this.coupon = coupon;
        }
    }
}
