/*
 * Carries a list of ModuleEntity records under data, each four strings for an icon's id, name,
 * image and time, stored and returned unchanged with no checks.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class HomePageModuleResult extends BaseResult {

    private List<ModuleEntity> data;

    public List<ModuleEntity> getData() {
        return data;
    }

    public void setData(List<ModuleEntity> data) {
        this.data = data;
    }

    public static class ModuleEntity {

        /**
         * icon_id is a String, so code that sorts icons by id compares text: "10" sorts before
         * "9".
         */
        private String icon_id;
        private String icon_name;
        private String icon_img;
        private String icon_time;

        public String getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(String icon_id) {
            this.icon_id = icon_id;
        }

        public String getIcon_name() {
            return icon_name;
        }

        public void setIcon_name(String icon_name) {
            this.icon_name = icon_name;
        }

        public String getIcon_img() {
            return icon_img;
        }

        public void setIcon_img(String icon_img) {
            this.icon_img = icon_img;
        }

        public String getIcon_time() {
            return icon_time;
        }

        public void setIcon_time(String icon_time) {
            this.icon_time = icon_time;
        }
    }
}
