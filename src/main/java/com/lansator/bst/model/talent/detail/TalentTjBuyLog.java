/*
 * Maps one page of a purchase log: money, tj_price and count strings, a hasNext flag for paging,
 * and LogItem rows that each hold a user head, a user name and a date string.
 */
package com.lansator.bst.model.talent.detail;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TalentTjBuyLog {

    /**
     * money : 钻石
     * tj_price :
     * count : 8
     */

    private String money;
    @SerializedName("tj_price")
    private String tjPrice;
    private String count;
    /**
     * This field has no annotation, so the JSON key must be hasNext itself, and a missing key
     * leaves it false.
     */
    private boolean hasNext;

    private List<LogItem> list;

    public String getCount() {
        return count;
    }

    public List<LogItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public String getMoney() {
        return money;
    }

    public String getTjPrice() {
        return tjPrice;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class LogItem {
        /**
         * date : 2分钟前
         */

        private String userHead;
        /**
         * Display text such as a relative time, not a parsed timestamp.
         */
        private String date;
        private String userName;

        public String getDate() {
            return date;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getUserName() {
            return userName;
        }
    }
}
