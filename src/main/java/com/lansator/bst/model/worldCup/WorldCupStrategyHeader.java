/*
 * Holds the strategy header: a more text, a tip with description, icon and url, and two ranking
 * lists. The keys consume_top and win_top are bound by @SerializedName. Their getters return an
 * immutable empty list when the key is missing. Both rankings share TopBean, which carries consume
 * and win fields alike.
 */
package com.lansator.bst.model.worldCup;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class WorldCupStrategyHeader {
    /**
     * Returned unchanged, so null when the key is absent.
     */
    private String more;
    private TipEntity tip;

    @SerializedName("consume_top")
    private List<TopBean> consumeTop;
    @SerializedName("win_top")
    private List<TopBean> winTop;

    public List<TopBean> getConsumeTop() {
        return consumeTop == null ? Collections.<TopBean>emptyList() : consumeTop;
    }

    public String getMore() {
        return more;
    }

    public TipEntity getTip() {
        return tip;
    }

    public List<TopBean> getWinTop() {
        return winTop == null ? Collections.<TopBean>emptyList() : winTop;
    }

    public static class TipEntity{
        private String desc;
        private String icon;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Shared by both ranking lists, so one entry type holds the consume and win fields alike.
     * Unlike the header, it has setters that let callers fill or edit entries after decoding.
     */
    public static class TopBean {
        /**
         * Weekly figures stay text, so ordering entries by them needs parsing: as strings, "900"
         * sorts after "1000".
         */
        @SerializedName("consume_week")
        private String consumeWeek;
        @SerializedName("head_url")
        private String headUrl;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("win_week")
        private String winWeek;
        @SerializedName("win_week_title")
        private String winWeekTitle;

        public String getConsumeWeek() {
            return consumeWeek;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getWinWeek() {
            return winWeek;
        }

        public String getWinWeekTitle() {
            return winWeekTitle;
        }

        public void setConsumeWeek(String consumeWeek) {
            this.consumeWeek = consumeWeek;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setWinWeek(String winWeek) {
            this.winWeek = winWeek;
        }

        public void setWinWeekTitle(String winWeekTitle) {
            this.winWeekTitle = winWeekTitle;
        }
    }
}
