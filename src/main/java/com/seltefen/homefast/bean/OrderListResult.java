/*
 * Gson target for the order list answer; data stays null when its key is missing.
 */
package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Orders of /Consumer/my_order.
 */
public class OrderListResult extends BaseResult {

    private List<OrderEntity> data;

    public List<OrderEntity> getData() {
        return data;
    }
}
