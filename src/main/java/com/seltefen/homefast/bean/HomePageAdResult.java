/*
 * Gson fills data from the answer's data array, beside BaseResult's code and msg.
 */
package com.seltefen.homefast.bean;

import java.util.List;

/**
 * Home carousel items of /Consumer/index_img.
 */
public class HomePageAdResult extends BaseResult {

    private List<ArticleEntity> data;

    /**
     * Null when the answer carries no data field.
     */
    public List<ArticleEntity> getData() {
        return data;
    }
}
