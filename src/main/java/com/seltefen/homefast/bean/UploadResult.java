package com.seltefen.homefast.bean;

/**
 * data is the stored image path.
 */
public class UploadResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }
}
