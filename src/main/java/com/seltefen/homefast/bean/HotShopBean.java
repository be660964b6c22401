/*
 * A flat holder of one item's strings, ints and a double, with plain getters and setters that
 * store and return values unchanged. It is the element type of the hot_shop list in
 * HomepageDataResult.
 */
package com.seltefen.homefast.bean;

public class HotShopBean {

    private String shopname;
    private String shopaddtime;
    private String shopcode;
    /**
     * shopsales is an int, so a total past 2147483647 would wrap to a negative number; it reads 0
     * when never set.
     */
    private int shopsales;
    /**
     * shopprice is a double while seckill_price is a String, so comparing the two needs the string
     * parsed first, and a double cannot hold values like 0.1 exactly, so shown amounts need
     * formatting to a fixed number of decimals.
     */
    private double shopprice;
    private String shopfomat;
    private String shopqualityperiod;
    private String seckill_price;
    private String shopplace;
    private String sid;
    /**
     * Shares its name with the hot_shop list in HomepageDataResult.DataBean; nothing ties the two
     * together.
     */
    private String hot_shop;
    /**
     * shoptype, shopbrand and shopnum read 0 when never set, which a caller cannot tell apart from
     * a real 0.
     */
    private int shoptype;
    private int shopbrand;
    private int shopnum;
    private String shopactive;
    /**
     * Time values here and in shopaddtime are kept as text, so ordering or countdown logic needs a
     * parse step that also handles null.
     */
    private String seckill_time;
    private String shoppic;
    private String shopsave;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopaddtime() {
        return shopaddtime;
    }

    public void setShopaddtime(String shopaddtime) {
        this.shopaddtime = shopaddtime;
    }

    public String getShopcode() {
        return shopcode;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

    public int getShopsales() {
        return shopsales;
    }

    public void setShopsales(int shopsales) {
        this.shopsales = shopsales;
    }

    public double getShopprice() {
        return shopprice;
    }

    public void setShopprice(double shopprice) {
        this.shopprice = shopprice;
    }

    public String getShopfomat() {
        return shopfomat;
    }

    public void setShopfomat(String shopfomat) {
        this.shopfomat = shopfomat;
    }

    public String getShopqualityperiod() {
        return shopqualityperiod;
    }

    public void setShopqualityperiod(String shopqualityperiod) {
        this.shopqualityperiod = shopqualityperiod;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(String seckill_price) {
        this.seckill_price = seckill_price;
    }

    public String getShopplace() {
        return shopplace;
    }

    public void setShopplace(String shopplace) {
        this.shopplace = shopplace;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getHot_shop() {
        return hot_shop;
    }

    public void setHot_shop(String hot_shop) {
        this.hot_shop = hot_shop;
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

    public int getShopnum() {
        return shopnum;
    }

    public void setShopnum(int shopnum) {
        this.shopnum = shopnum;
    }

    public String getShopactive() {
        return shopactive;
    }

    public void setShopactive(String shopactive) {
        this.shopactive = shopactive;
    }

    public String getSeckill_time() {
        return seckill_time;
    }

    public void setSeckill_time(String seckill_time) {
        this.seckill_time = seckill_time;
    }

    public String getShoppic() {
        return shoppic;
    }

    public void setShoppic(String shoppic) {
        this.shoppic = shoppic;
    }

    public String getShopsave() {
        return shopsave;
    }

    public void setShopsave(String shopsave) {
        this.shopsave = shopsave;
    }
}
