/*
 * Carries a list of FindBanner records under data, each a flat holder of two int ids, an image
 * string and a time string, stored and returned unchanged.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class FindBannerResult extends BaseResult {

    private List<FindBanner> data;

    public List<FindBanner> getData() {
        return data;
    }

    public void setData(List<FindBanner> data) {
        this.data = data;
    }

    public static class FindBanner {

        /**
         * findimg_id and fid are ints here while FindEntity keeps fid as a String, so matching a
         * banner to a FindEntity needs a conversion; both ints read 0 when never set.
         */
        private int findimg_id;
        private String find_img;
        private int fid;
        private String findimg_time;

        public int getFindimg_id() {
            return findimg_id;
        }

        public void setFindimg_id(int findimg_id) {
            this.findimg_id = findimg_id;
        }

        public String getFind_img() {
            return find_img;
        }

        public void setFind_img(String find_img) {
            this.find_img = find_img;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getFindimg_time() {
            return findimg_time;
        }

        public void setFindimg_time(String findimg_time) {
            this.findimg_time = findimg_time;
        }
    }
}
