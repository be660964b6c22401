package com.seltefen.homefast.bean;

/**
 * data is the new order number.
 */
public class CreateOrderResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }
}
