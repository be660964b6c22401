/*
 * Holds a three-level category tree under data: each CategoryEntity keeps a list named two of
 * ChildCategoryEntity, and each of those keeps a list named three of CategoryGoodsEntity, which
 * ends the nesting. All three levels carry the same four strings treaid, treaname, treapath and
 * treapid, and only the top level adds the two image strings. Code walking the tree goes data,
 * then getTwo, then getThree, and has to check each list for null, since nothing here puts an
 * empty list in its place.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class GoodsCategoryResult extends BaseResult {
    private List<CategoryEntity> data;

    public List<CategoryEntity> getData() {
        return data;
    }

    public void setData(List<CategoryEntity> data) {
        this.data = data;
    }

    public static class CategoryEntity {

        /**
         * The two image strings sit only on the top level, so a view built for a child or
         * third-level node has no image field to read.
         */
        private String treaimg_click;
        private String treaimg;
        /**
         * Ids and paths are Strings at every level, so comparisons between levels must use equals
         * rather than ==.
         */
        private String treaid;
        private String treaname;
        private String treapath;
        private String treapid;
        /**
         * Null when never set; nothing stops a top-level entry from having no children.
         */
        private List<ChildCategoryEntity> two;

        public String getTreaimg_click() {
            return treaimg_click;
        }

        public void setTreaimg_click(String treaimg_click) {
            this.treaimg_click = treaimg_click;
        }

        public String getTreaimg() {
            return treaimg;
        }

        public void setTreaimg(String treaimg) {
            this.treaimg = treaimg;
        }

        public String getTreaid() {
            return treaid;
        }

        public void setTreaid(String treaid) {
            this.treaid = treaid;
        }

        public String getTreaname() {
            return treaname;
        }

        public void setTreaname(String treaname) {
            this.treaname = treaname;
        }

        public String getTreapath() {
            return treapath;
        }

        public void setTreapath(String treapath) {
            this.treapath = treapath;
        }

        public String getTreapid() {
            return treapid;
        }

        public void setTreapid(String treapid) {
            this.treapid = treapid;
        }

        public List<ChildCategoryEntity> getTwo() {
            return two;
        }

        public void setTwo(List<ChildCategoryEntity> two) {
            this.two = two;
        }

        /**
         * Holds no reference back to its CategoryEntity, so going up the tree means keeping the
         * parent from the walk down.
         */
        public static class ChildCategoryEntity {

            private String treaid;
            private String treaname;
            private String treapath;
            private String treapid;
            /**
             * Null when never set; the third level has no list of its own, so the tree is at most
             * three deep.
             */
            private List<CategoryGoodsEntity> three;

            public String getTreaid() {
                return treaid;
            }

            public void setTreaid(String treaid) {
                this.treaid = treaid;
            }

            public String getTreaname() {
                return treaname;
            }

            public void setTreaname(String treaname) {
                this.treaname = treaname;
            }

            public String getTreapath() {
                return treapath;
            }

            public void setTreapath(String treapath) {
                this.treapath = treapath;
            }

            public String getTreapid() {
                return treapid;
            }

            public void setTreapid(String treapid) {
                this.treapid = treapid;
            }

            public List<CategoryGoodsEntity> getThree() {
                return three;
            }

            public void setThree(List<CategoryGoodsEntity> three) {
                this.three = three;
            }

            /**
             * Leaf level with the same four strings and no list, so recursion over the tree stops
             * here.
             */
            public static class CategoryGoodsEntity {

                private String treaid;
                private String treaname;
                private String treapath;
                private String treapid;

                public String getTreaid() {
                    return treaid;
                }

                public void setTreaid(String treaid) {
                    this.treaid = treaid;
                }

                public String getTreaname() {
                    return treaname;
                }

                public void setTreaname(String treaname) {
                    this.treaname = treaname;
                }

                public String getTreapath() {
                    return treapath;
                }

                public void setTreapath(String treapath) {
                    this.treapath = treapath;
                }

                public String getTreapid() {
                    return treapid;
                }

                public void setTreapid(String treapid) {
                    this.treapid = treapid;
                }
            }
        }
    }
}
