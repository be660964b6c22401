/*
 * Gson target for one brand sale: id, name, title, logo and banner. It has getters only, so every
 * value comes from the parsed JSON and fields whose key is missing stay null.
 */
package com.seltefen.homefast.bean;

/**
 * A brand sale of the home page; sales_id opens its goods.
 */
public class BrandSalesBean {
    private String sales_id;
    private String sales_name;
    private String sales_title;
    private String sales_logo;
    private String sales_banner;

    public String getSales_id() {
        return sales_id;
    }

    public String getSales_name() {
        return sales_name;
    }

    public String getSales_title() {
        return sales_title;
    }

    public String getSales_logo() {
        return sales_logo;
    }

    public String getSales_banner() {
        return sales_banner;
    }
}
