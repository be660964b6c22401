/*
 * Holds four String fields, index_id, index_img, sid and index_time, with plain getters and
 * setters and no logic.
 */
package com.seltefen.homefast.bean;

public class ArticleEntity {
    private String index_id;
    private String index_img;
    private String sid;
    private String index_time;

    /**
     * The no-argument constructor leaves all four fields null; the other sets them in parameter
     * order.
     */
    public ArticleEntity(){}
    public ArticleEntity(String index_id, String index_img, String sid, String index_time) {
        this.index_id = index_id;
        this.index_img = index_img;
        this.sid = sid;
        this.index_time = index_time;
    }

    public String getIndex_id() {
        return index_id;
    }

    /**
     * The setters take shorter parameter names but assign the same index_ fields.
     */
    public void setIndex_id(String id) {
        this.index_id = id;
    }

    public String getIndex_img() {
        return index_img;
    }

    public void setIndex_img(String img) {
        this.index_img = img;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getIndex_time() {
        return index_time;
    }

    public void setIndex_time(String time) {
        this.index_time = time;
    }
}
