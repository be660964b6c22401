/*
 * Holds a goods search response: the fields inherited from BaseResult plus a list of
 * SearchGoodsEntity items under data. Each entity is a plain property holder with one getter and
 * setter per field and no logic, so values arrive exactly as a setter or mapper stores them.
 * Numeric fields are typed unevenly. sid, shoptype, shopbrand, shopnum and shopsales are int and
 * shopprice is double. seckill_price, seckill_hours and the remaining fields stay String, so
 * callers must parse them before doing arithmetic.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class SearchGoodsResult extends BaseResult {

    /**
     * Stays null until setData is called, so callers must handle a missing list as well as an
     * empty one.
     */
    private List<SearchGoodsEntity> data;

    public List<SearchGoodsEntity> getData() {
        return data;
    }

    public void setData(List<SearchGoodsEntity> data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an enclosing SearchGoodsResult instance, which
     * reflective creation of list elements requires.
     */
    public static class SearchGoodsEntity {

        private String shopaddtime;
        private String shopactive;
        private String seckill_hours;
        private String shopsave;
        private String seckill_price;
        /**
         * The int fields default to 0 when never set, so a 0 here cannot be told apart from an
         * absent value.
         */
        private int shopnum;
        private String shopcode;
        private int shoptype;
        /**
         * Typed int here but String in SeckillBean, so ids copied between the two classes need a
         * conversion.
         */
        private int sid;
        private int shopbrand;
        private String seckill_time;
        private String shopname;
        private String hot_shop;
        private String shoppic;
        private String shopqualityperiod;
        private String shopfomat;
        private int shopsales;
        private String shopplace;
        /**
         * A double, while seckill_price is a String, so comparing the two requires parsing
         * seckill_price first.
         */
        private double shopprice;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public double getShopprice() {
            return shopprice;
        }

        public void setShopprice(double shopprice) {
            this.shopprice = shopprice;
        }

        public String getShopcode() {
            return shopcode;
        }

        public void setShopcode(String shopcode) {
            this.shopcode = shopcode;
        }

        public int getShoptype() {
            return shoptype;
        }

        public void setShoptype(int shoptype) {
            this.shoptype = shoptype;
        }

        public int getShopbrand() {
            return shopbrand;
        }

        public void setShopbrand(int shopbrand) {
            this.shopbrand = shopbrand;
        }

        public String getShopqualityperiod() {
            return shopqualityperiod;
        }

        public void setShopqualityperiod(String shopqualityperiod) {
            this.shopqualityperiod = shopqualityperiod;
        }

        public String getShopfomat() {
            return shopfomat;
        }

        public void setShopfomat(String shopfomat) {
            this.shopfomat = shopfomat;
        }

        public String getShopplace() {
            return shopplace;
        }

        public void setShopplace(String shopplace) {
            this.shopplace = shopplace;
        }

        public String getShopsave() {
            return shopsave;
        }

        public void setShopsave(String shopsave) {
            this.shopsave = shopsave;
        }

        public int getShopnum() {
            return shopnum;
        }

        public void setShopnum(int shopnum) {
            this.shopnum = shopnum;
        }

        public int getShopsales() {
            return shopsales;
        }

        public void setShopsales(int shopsales) {
            this.shopsales = shopsales;
        }

        public String getShoppic() {
            return shoppic;
        }

        public void setShoppic(String shoppic) {
            this.shoppic = shoppic;
        }

        public String getShopaddtime() {
            return shopaddtime;
        }

        public void setShopaddtime(String shopaddtime) {
            this.shopaddtime = shopaddtime;
        }

        public String getShopactive() {
            return shopactive;
        }

        public void setShopactive(String shopactive) {
            this.shopactive = shopactive;
        }

        /**
         * Accessor names keep the field's underscore, so bean tooling sees a property named
         * seckill_time rather than seckillTime.
         */
        public String getSeckill_time() {
            return seckill_time;
        }

        public void setSeckill_time(String seckill_time) {
            this.seckill_time = seckill_time;
        }

        public String getSeckill_hours() {
            return seckill_hours;
        }

        public void setSeckill_hours(String seckill_hours) {
            this.seckill_hours = seckill_hours;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getHot_shop() {
            return hot_shop;
        }

        /**
         * Stores any value as given, including null, with no validation.
         */
        public void setHot_shop(String hot_shop) {
            this.hot_shop = hot_shop;
        }
    }
}
