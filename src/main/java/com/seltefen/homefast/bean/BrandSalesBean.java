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

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public String getSales_title() {
        return sales_title;
    }

    public void setSales_title(String sales_title) {
        this.sales_title = sales_title;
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
}
