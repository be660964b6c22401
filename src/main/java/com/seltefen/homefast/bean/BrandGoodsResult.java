/*
 * BaseResult whose payload DataBean groups three parts: a SalesDataEntity with five String
 * details, a nested list of GoodsEntity groups, and a list of TreatiseBean id and name pairs. All
 * fields read null until set, and nothing here checks how the parts relate.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class BrandGoodsResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Fields are declared between accessors; placement has no effect on behaviour.
         */
        private SalesDataEntity sales_data;

        public SalesDataEntity getSales_data() {
            return sales_data;
        }

        public void setSales_data(SalesDataEntity sales_data) {
            this.sales_data = sales_data;
        }

        /**
         * A list of lists: each inner list is one group of goods, so [[a, b], [c]] gives two
         * groups. Nothing fixes group size, and both the outer and the inner lists may be null.
         */
        private List<List<GoodsEntity>> shop;

        public List<List<GoodsEntity>> getShop() {
            return shop;
        }

        public void setShop(List<List<GoodsEntity>> shop) {
            this.shop = shop;
        }

        private List<TreatiseBean> treatise;

        public List<TreatiseBean> getTreatise() {
            return treatise;
        }

        public void setTreatise(List<TreatiseBean> treatise) {
            this.treatise = treatise;
        }

        /**
         * Every field, including logo and banner, is a String that is stored and returned as
         * given; no address is built here.
         */
        public static class SalesDataEntity {

            private String sales_id;
            private String sales_name;
            private String sales_logo;
            private String sales_banner;
            private String sales_title;

            public String getSales_id() {
                return sales_id;
            }

            public void setSales_id(String sales_id) {
                this.sales_id = sales_id;
            }

            public String getSales_name() {
                return sales_name;
            }

            public void setSales_name(String sales_name) {
                this.sales_name = sales_name;
            }

            public String getSales_logo() {
                return sales_logo;
            }

            public void setSales_logo(String sales_logo) {
                this.sales_logo = sales_logo;
            }

            public String getSales_banner() {
                return sales_banner;
            }

            public void setSales_banner(String sales_banner) {
                this.sales_banner = sales_banner;
            }

            public String getSales_title() {
                return sales_title;
            }

            public void setSales_title(String sales_title) {
                this.sales_title = sales_title;
            }
        }

        /**
         * The id is kept as text here, while CategoryBannerResult.CategoryBanner stores
         * treatise_id as an int, so comparing the two needs a conversion.
         */
        public static class TreatiseBean {

            private String treaid;
            private String treaname;

            public String getTreaid() {
                return treaid;
            }

            public void setTreaid(String treaid) {
                this.treaid = treaid;
            }

            public String getTreaname() {
                return treaname;
            }

            public void setTreaname(String treaname) {
                this.treaname = treaname;
            }
        }
    }
}
