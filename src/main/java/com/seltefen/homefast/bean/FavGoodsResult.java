/*
 * Holds two lists under data: find_shop with FindEntity items and shop with GoodsEntity items.
 * Either list is null if never set, and the two are filled and read independently.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class FavGoodsResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<FindEntity> find_shop;
        private List<GoodsEntity> shop;

        public List<FindEntity> getFind_shop() {
            return find_shop;
        }

        public void setFind_shop(List<FindEntity> find_shop) {
            this.find_shop = find_shop;
        }

        public List<GoodsEntity> getShop() {
            return shop;
        }

        public void setShop(List<GoodsEntity> shop) {
            this.shop = shop;
        }
    }
}
