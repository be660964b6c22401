/*
 * Gson target for an address list answer; data stays null when the key is missing.
 */
package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Addresses of /Consumer/getAddress.
 */
public class AddressListResult extends BaseResult {

    private List<AddressEntity> data;

    public List<AddressEntity> getData() {
        return data;
    }
}
