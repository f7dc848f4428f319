/*
 * Maps one page of welfare activities: a hasNext paging flag and WelfareItem entries with status,
 * image, aid, description, validity text, title and url. getList returns an empty list when the
 * list key is missing.
 */
package com.lansator.bst.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class WelfareActListInfo {

    /**
     * list : [{"status":"0","aid":"488","desc":"颜色莎莎咯肌肤简单快乐。","valid":"2017-09-18~2017-10-20","title":"表白祭"}]
     * hasNext : false
     */

    private boolean hasNext;
    private List<WelfareItem> list;

    public List<WelfareItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class WelfareItem {
        /**
         * status : 0
         * aid : 488
         * desc : 颜色莎莎咯肌肤简单快乐。
         * valid : 2017-09-18~2017-10-20
         * title : 表白祭
         */

        @SerializedName("status")
        private String status;
        @SerializedName("img")
        private String img;
        @SerializedName("aid")
        private String aid;
        @SerializedName("desc")
        private String desc;
        /**
         * Display text for a date range, as in the sample; nothing here parses it or checks it
         * against the current date.
         */
        @SerializedName("valid")
        private String valid;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public String getAid() {
            return aid;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getValid() {
            return valid;
        }

        /**
         * Reads status, not the valid field: it is true only when status is "1", so the sample's
         * "0" gives false, and a null status also gives false without throwing.
         */
        public boolean isValid() {
            return "1".equals(status);
        }
    }
}
