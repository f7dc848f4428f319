/*
 * Models a paged list of experts parsed by Gson: a banner image, a next-page flag and a list of
 * ExpertEntity rows. List getters swap a missing list for an immutable empty one, so callers can
 * iterate without null checks but cannot add to the fallback. Each row keeps numeric-looking
 * values such as counts and prices as strings. hasNew parses the new-item count, and attention is
 * the one row flag that can be changed locally through setAttention.
 */
package com.lansator.bst.model.home.newbie;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * 升级为大咖列表信息
 */
public class MeetingExpertListInfo {


    /**
     * banner, hasNext and list have no annotation, so Gson reads JSON keys with these exact names.
     */
    private String banner;//顶部图片

    public String getBanner() {
        return banner;
    }

    private String hasNext;//是否有下一页

    private List<ExpertEntity> list;

    public List<ExpertEntity> getList() {
        return list == null? Collections.<ExpertEntity>emptyList():list;
    }

    public boolean hasMore() {
        // TextUtils.equals accepts null, so a missing flag means no further page; only the exact
        // string "1" means more.
        return TextUtils.equals("1", hasNext);
    }

    public static class ExpertEntity {
        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;

        @SerializedName("win_week")
        private String winWeek;
        @SerializedName("win_title")
        private String winTitle;


        @SerializedName("head")
        private String head;

        @SerializedName("new_count")
        private String newCount;

        @SerializedName("summary")
        private String summary;


        @SerializedName("new_match_time")
        private String newMatchTime;

        /**
         * Raw strings as sent; getWinTrend returns an immutable empty list when the key is absent.
         */
        @SerializedName("win_trend")
        private List<String> winTrend;

        /**
         * Primitive booleans stay false when the JSON omits the key.
         */
        @SerializedName("new_read")
        private boolean newRead;

        @SerializedName("attention")
        private boolean attention;

        @SerializedName("new_msg_id")
        private String newMsgId;

        @SerializedName("new_match")
        private String newMatch;

        @SerializedName("new_other")
        private String newOther;

        @SerializedName("new_price")
        private String newPrice;

        @SerializedName("vip_price")
        private String vipPrice;

        @SerializedName("original_price")
        private String originalPrice;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHead() {
            return head;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getNewMatch() {
            return newMatch;
        }

        public String getNewMatchTime() {
            return newMatchTime;
        }

        public String getNewMsgId() {
            return newMsgId;
        }

        public String getNewOther() {
            return newOther;
        }

        public String getNewPrice() {
            return newPrice;
        }


        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getSummary() {
            return summary;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getWinTitle() {
            return winTitle;
        }

        public List<String> getWinTrend() {
            return winTrend == null ? Collections.<String>emptyList() : winTrend;
        }

        public String getWinWeek() {
            return winWeek;
        }

        public boolean isAttention() {
            return attention;
        }

        public boolean isNewRead() {
            return newRead;
        }

        /**
         * Changes only this object; isAttention returns the new value straight away.
         */
        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public boolean hasNew() {
            // True only for a positive parsed count, for example "3" gives true and "0" gives
            // false.
            return NumberUtils.parseInt(newCount) > 0;
        }
    }
}
