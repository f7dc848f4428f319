/*
 * Groups several response shapes used together. DkActivity carries a list of ListBeanX.ListBean
 * entries. BannerWrapper, NewBannerWrapper, TypeWrapper and LabelWrapper wrap banner or TypeBean
 * lists. TypeBean is shared by the wrappers and by each entry's label list, so its selectd flag is
 * mutable state visible to every holder of the same instance.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.AdvertiseItem;
import java.util.List;

public class DkActivity {
    /**
     * Elements are the inner ListBean type, not ListBeanX. The title and tupian of ListBeanX are
     * not reachable from this list.
     */
    private List<ListBeanX.ListBean> list;

    public List<ListBeanX.ListBean> getList() {
        return list;
    }

    public static class BannerBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds plain BannerBean entries that carry only a url, unlike NewBannerWrapper, which holds
     * AdvertiseItem entries.
     */
    public static class BannerWrapper {
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }
    }

    /**
     * The only wrapper with a constructor. It stores the given list reference itself, so later
     * changes to that list show through getList.
     */
    public static class LabelWrapper {
        private List<TypeBean> list;

        public LabelWrapper(List<TypeBean> list) {
            this.list = list;
        }

        public List<TypeBean> getList() {
            return list;
        }
    }

    public static class ListBeanX {
        private String title;
        private String tupian;

        public String getTitle() {
            return title;
        }

        public String getTupian() {
            return tupian;
        }

        /**
         * Each entry keeps part_num as text, while its ZdlistBean children keep partNum as an int.
         * imageWidth and imageHeight are doubles, so an aspect ratio can be taken directly, for
         * example 750 / 375 = 2.0.
         */
        public static class ListBean {
            private String activityUrl;
            private String cname;
            private String hot_status;
            private String id;
            private double imageHeight;
            private double imageWidth;
            private List<TypeBean> label;
            private String list_img;
            private String part_num;
            private String title;
            private List<ListBeanX.ListBean.ZdlistBean> zdlist;

            public String getActivityUrl() {
                return activityUrl;
            }

            public String getCname() {
                return cname;
            }

            public String getHot_status() {
                return hot_status;
            }

            public String getId() {
                return id;
            }

            public double getImageHeight() {
                return imageHeight;
            }

            public double getImageWidth() {
                return imageWidth;
            }

            public List<TypeBean> getLabel() {
                return label;
            }

            public String getList_img() {
                return list_img;
            }

            public String getPart_num() {
                return part_num;
            }

            public String getTitle() {
                return title;
            }

            public List<ListBeanX.ListBean.ZdlistBean> getZdlist() {
                return zdlist;
            }

            /**
             * partNum is the only mutable field and starts at 0 until setPartNum runs.
             */
            public static class ZdlistBean {
                private int partNum;
                private String text;
                private String url;

                public int getPartNum() {
                    return partNum;
                }

                public void setPartNum(int partNum) {
                    this.partNum = partNum;
                }

                public String getText() {
                    return text;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    /**
     * Same banner field name as BannerWrapper, but the elements are AdvertiseItem.
     */
    public static class NewBannerWrapper {
        private List<AdvertiseItem> banner;

        public List<AdvertiseItem> getBanner() {
            return banner;
        }
    }

    /**
     * The selectd flag starts false and changes only through setSelectd. Every list holding the
     * same instance sees the change.
     */
    public static class TypeBean {
        private String did;
        private String id;
        private String liveId;
        private String name;
        private boolean selectd;
        private String url;
        private String url1;

        public String getDid() {
            return did;
        }

        public String getId() {
            return id;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelectd() {
            return selectd;
        }

        public void setSelectd(boolean selectd) {
            this.selectd = selectd;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl1() {
            return url1;
        }
    }

    public static class TypeWrapper {
        private List<TypeBean> typeList;

        public List<TypeBean> getTypeList() {
            return typeList;
        }
    }
}
