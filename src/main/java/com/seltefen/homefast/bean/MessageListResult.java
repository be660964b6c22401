/*
 * Carries a list of MessageEntity records under data, each a flat holder of twelve strings with
 * getters and setters that return values as stored. Seven names repeat those of FindEntity (fid,
 * mid, message, img, findtime, find_type and find_title), but nothing here converts between the
 * two types.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class MessageListResult extends BaseResult {

    private List<MessageEntity> data;

    public List<MessageEntity> getData() {
        return data;
    }

    public void setData(List<MessageEntity> data) {
        this.data = data;
    }

    public static class MessageEntity {

        /**
         * is_read is text, not a boolean, so a read check compares strings; with a null value,
         * is_read.equals(...) throws, while calling equals on a constant instead returns false.
         */
        private String is_read;
        private String fid;
        private String mid;
        private String exten_id;
        private String message;
        private String findtime;
        private String img;
        private String exten_time;
        private String business_id;
        /**
         * find_type is a String here but an int in FindEntity, so moving a value between the two
         * needs Integer.parseInt or String.valueOf.
         */
        private String find_type;
        private String find_title;
        /**
         * find_id sits beside fid as a separate field; nothing here keeps them equal.
         */
        private String find_id;

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getExten_id() {
            return exten_id;
        }

        public void setExten_id(String exten_id) {
            this.exten_id = exten_id;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getFind_id() {
            return find_id;
        }

        public void setFind_id(String find_id) {
            this.find_id = find_id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getExten_time() {
            return exten_time;
        }

        public void setExten_time(String exten_time) {
            this.exten_time = exten_time;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFindtime() {
            return findtime;
        }

        public void setFindtime(String findtime) {
            this.findtime = findtime;
        }

        public String getFind_type() {
            return find_type;
        }

        public void setFind_type(String find_type) {
            this.find_type = find_type;
        }

        public String getFind_title() {
            return find_title;
        }

        public void setFind_title(String find_title) {
            this.find_title = find_title;
        }
    }
}
