/*
 * Wraps an int code and one StoreDetailData with a store's text fields and an imgs list. It shares
 * address, cover, range and remark_name with NearStoreList.Store and adds focus, phone, weixin,
 * kefu_desc, star_num and a start and end time, all as strings.
 */
package com.lansator.bst.model.lotteryStore;

import java.util.List;

public class StoreDetail {
    private int code;
    private StoreDetailData data;

    public int getCode() {
        return code;
    }

    public StoreDetailData getData() {
        return data;
    }

    public static class StoreDetailData {
        private String address;
        private String cover;
        private String focus;
        /**
         * May be null when not supplied, and getImgs returns this same list object, so changes
         * made through it show in this model.
         */
        private List<String> imgs;
        private String kefu_desc;
        private String phone;
        private String range;
        private String remark_name;
        /**
         * A rating kept as text, so any star display must parse it and handle null.
         */
        private String star_num;
        /**
         * Start and end times are separate strings, and nothing checks that the start comes before
         * the end.
         */
        private String tc_end_time;
        private String tc_start_time;
        private String weixin;

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public String getFocus() {
            return focus;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getKefu_desc() {
            return kefu_desc;
        }

        public String getPhone() {
            return phone;
        }

        public String getRange() {
            return range;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public String getStar_num() {
            return star_num;
        }

        public String getTc_end_time() {
            return tc_end_time;
        }

        public String getTc_start_time() {
            return tc_start_time;
        }

        public String getWeixin() {
            return weixin;
        }
    }
}
