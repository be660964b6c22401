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

    public void setData(FilterData data) {
        this.data = data;
    }

    /**
     * Brands and price ranges; both are sent back verbatim.
     */
    public static class FilterData {
        private List<BrandBean> brand;
        private List<String> price;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<String> getPrice() {
            return price;
        }

        public void setPrice(List<String> price) {
            this.price = price;
        }

        public static class BrandBean {
            private String bid;
            private String brandname;

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }
        }
    }
}
