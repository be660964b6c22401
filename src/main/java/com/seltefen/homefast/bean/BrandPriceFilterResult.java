/*
 * Gson target for the filter choices: under data, a list of brands with ids and a list of price
 * ranges as plain strings.
 */
package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Filter choices of /Shop/filterCondition.
 */
public class BrandPriceFilterResult extends BaseResult {

    private FilterData data;

    public FilterData getData() {
        return data;
    }

    /**
     * Brands and price ranges; both are sent back verbatim.
     */
    public static class FilterData {
        /**
         * Each brand pairs the bid that is sent with the brandname that is shown.
         */
        private List<BrandBean> brand;
        /**
         * Price ranges stay plain strings, the List<String> form that FilterPriceAdapter takes.
         */
        private List<String> price;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<String> getPrice() {
            return price;
        }

        public static class BrandBean {
            private String bid;
            private String brandname;

            public String getBid() {
                return bid;
            }

            /**
             * setBid is the only setter, so the client can change the id while brandname keeps its
             * parsed value.
             */
            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getBrandname() {
                return brandname;
            }
        }
    }
}
