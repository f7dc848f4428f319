/*
 * Models a strategy-group detail payload that Gson fills from JSON, split into four sections.
 * TjEntity holds recommendation and prepare lists with their receive and remind flags,
 * ProductEntity holds a titled product list, BuyInfo holds price and button data, and InfoEntity
 * holds title/value/icon rows. The object sections may be null when their key is missing, while
 * each list getter returns an immutable empty list instead of null.
 */
package com.lansator.bst.model.strategy.group;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjPrepareListItem;

import java.util.Collections;
import java.util.List;

public class StrategyGroupDetailData {

    private TjEntity tj;
    private ProductEntity product;
    @SerializedName("buy_info")
    private BuyInfo buyInfo;
    /**
     * Gson fills this from the key "info" by field name.
     */
    private List<InfoEntity> info;

    public BuyInfo getBuyInfo() {
        return buyInfo;
    }

    public List<InfoEntity> getInfo() {
        return info == null ? Collections.<InfoEntity>emptyList() : info;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public TjEntity getTj() {
        return tj;
    }

    /**
     * A display row of title, value and icon, bound by field name.
     */
    public static class InfoEntity {

        private String title;
        private String value;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Purchase data for the group. isTry and remainDay stay strings, so any trial or day-count
     * logic must parse or compare them as text.
     */
    public static class BuyInfo {

        @SerializedName("is_try")
        private String isTry;
        @SerializedName("remain_day")
        private String remainDay;
        private String price;
        @SerializedName("ori_price_str")
        private String oriPriceStr;
        /**
         * Read as a JSON array of strings rather than a single label.
         */
        @SerializedName("button_text")
        private List<String> buttonText;
        @SerializedName("roll_news")
        private List<String> rollNews;

        public List<String> getButtonText() {
            return buttonText == null ? Collections.<String>emptyList() : buttonText;
        }

        public String getOriPriceStr() {
            return oriPriceStr;
        }

        public String getPrice() {
            return price;
        }

        public String getRemainDay() {
            return remainDay;
        }

        public List<String> getRollNews() {
            return rollNews == null ? Collections.<String>emptyList() : rollNews;
        }

        /**
         * Returns the raw string despite the boolean-style name, so callers must compare it to the
         * payload's value and not treat it as a flag.
         */
        public String isTry() {
            return isTry;
        }
    }

    public static class ProductEntity {

        private String title;
        private List<ProductListItem> list;

        public List<ProductListItem> getList() {
            return list == null ? Collections.<ProductListItem>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * Recommendation section. The boolean flags default to false when their keys are absent, and
     * each flag has its own title string for display.
     */
    public static class TjEntity {

        /**
         * This flag and isRemind are the only fields in this file with setters, so both can be
         * changed after parsing.
         */
        @SerializedName("is_receive")
        private boolean isReceive;
        @SerializedName("is_receive_title")
        private String isReceiveTitle;
        @SerializedName("is_remind")
        private boolean isRemind;
        @SerializedName("is_remind_title")
        private String isRemindTitle;
        @SerializedName("no_list_icon")
        private String noListIcon;
        @SerializedName("no_list_tips")
        private String noListTips;
        @SerializedName("no_prepare_list_tips")
        private String noPrepareListTips;
        @SerializedName("list")
        private List<TjListItem> list;
        @SerializedName("prepare_list")
        private List<TjPrepareListItem> prepareList;
        @SerializedName("title")
        private String title;

        public String getIsReceiveTitle() {
            return isReceiveTitle;
        }

        public String getIsRemindTitle() {
            return isRemindTitle;
        }

        /**
         * Returns an immutable empty list for a missing "list" key, and the parsed list itself
         * otherwise.
         */
        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

        public String getNoListIcon() {
            return noListIcon;
        }

        public String getNoListTips() {
            return noListTips;
        }

        public String getNoPrepareListTips() {
            return noPrepareListTips;
        }

        public List<TjPrepareListItem> getPrepareList() {
            return prepareList == null ? Collections.<TjPrepareListItem>emptyList() : prepareList;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public boolean isIsRemind() {
            return isRemind;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public void setIsRemind(boolean isRemind) {
            this.isRemind = isRemind;
        }
    }
}
