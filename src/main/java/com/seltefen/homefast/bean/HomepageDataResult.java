/*
 * Holds two lists under data, seckill with SeckillBean items and hot_shop with HotShopBean items;
 * each is null if never set.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class HomepageDataResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SeckillBean> seckill;
        /**
         * HotShopBean also has a String field named hot_shop; nothing links it to this list.
         */
        private List<HotShopBean> hot_shop;

        public List<SeckillBean> getSeckill() {
            return seckill;
        }

        public void setSeckill(List<SeckillBean> seckill) {
            this.seckill = seckill;
        }

        public List<HotShopBean> getHot_shop() {
            return hot_shop;
        }

        public void setHot_shop(List<HotShopBean> hot_shop) {
            this.hot_shop = hot_shop;
        }
    }
}
