/*
 * Holds one IntroduceEntity under data, a flat holder of four strings for an id, a title, content
 * and a type, stored and returned unchanged.
 */
package com.seltefen.homefast.bean;

public class PointsIntroduceResult extends BaseResult {

    private IntroduceEntity data;

    public IntroduceEntity getData() {
        return data;
    }

    public void setData(IntroduceEntity data) {
        this.data = data;
    }

    /**
     * Every field, base_id and base_type included, is a String, so numeric checks need a parse,
     * and each getter returns null when its field was never set.
     */
    public static class IntroduceEntity {

        private String base_id;
        private String base_title;
        private String base_content;
        private String base_type;

        public String getBase_content() {
            return base_content;
        }

        public void setBase_content(String base_content) {
            this.base_content = base_content;
        }

        public String getBase_id() {
            return base_id;
        }

        public void setBase_id(String base_id) {
            this.base_id = base_id;
        }

        public String getBase_title() {
            return base_title;
        }

        public void setBase_title(String base_title) {
            this.base_title = base_title;
        }

        public String getBase_type() {
            return base_type;
        }

        public void setBase_type(String base_type) {
            this.base_type = base_type;
        }
    }
}
