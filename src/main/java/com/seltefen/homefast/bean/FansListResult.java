/*
 * Carries a list of FanEntity records under data, where each record holds its own ids, time and
 * profile strings plus a nested FanData with a second username and header_img. Nothing here copies
 * or guards values: getters return the stored references, so a list obtained from getData can be
 * changed by the caller and the change is seen through this object.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class FansListResult extends BaseResult {

    private List<FanEntity> data;

    public List<FanEntity> getData() {
        return data;
    }

    public void setData(List<FanEntity> data) {
        this.data = data;
    }

    public static class FanEntity {

        /**
         * The ids here are ints, unlike the String mid in DefaultAddress, so code passing a value
         * between the two needs a conversion; each reads 0 when never set.
         */
        private int fanid;
        private int mid;
        private int concerned;
        private String fan_time;
        /**
         * The nested fan object repeats username and header_img at another level; the two pairs
         * are independent fields and nothing keeps them in step, so code reading one pair must not
         * assume the other is filled.
         */
        private FanData fan;
        private String header_img;
        private String registertime;
        private String username;

        public int getFanid() {
            return fanid;
        }

        public void setFanid(int fanid) {
            this.fanid = fanid;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getConcerned() {
            return concerned;
        }

        public void setConcerned(int concerned) {
            this.concerned = concerned;
        }

        public String getFan_time() {
            return fan_time;
        }

        public void setFan_time(String fan_time) {
            this.fan_time = fan_time;
        }

        public FanData getFan() {
            return fan;
        }

        public void setFan(FanData fan) {
            this.fan = fan;
        }

        public String getHeader_img() {
            return header_img;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public String getRegistertime() {
            return registertime;
        }

        public void setRegistertime(String registertime) {
            this.registertime = registertime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public static class FanData {

            private String username;
            private String header_img;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeader_img() {
                return header_img;
            }

            public void setHeader_img(String header_img) {
                this.header_img = header_img;
            }
        }
    }
}
