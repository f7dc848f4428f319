/*
 * Gson-mapped description of one group section: a name, a description and a list of entries. Each
 * entry carries a title, group id, prices, counts, heat, win rate and a bought flag. Every field
 * takes its JSON key from @SerializedName, and the list getter substitutes an immutable empty list
 * when the key is missing.
 */
package com.lansator.bst.model.product.advance;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 提前购详情 ->组合信息
 */

public class AdvanceServiceGroupItem {

    @SerializedName("desc")
    private String desc;
    @SerializedName("name")
    private String name;
    @SerializedName("list")
    private List<ListEntity> list;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the parsed list itself, not a copy, or an immutable empty list, so callers must not
     * add to the result.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    /**
     * Read-only entry. Every value except isBuy is a string taken as sent, and left,
     * left_count_desc and left_desc are three separate keys.
     */
    public static class ListEntity {

        @SerializedName("title")
        private String title;
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("count_desc")
        private String countDesc;
        @SerializedName("desc")
        private String desc;
        /**
         * Boolean, so it reads false when the key is absent.
         */
        @SerializedName("is_buy")
        private boolean isBuy;
        @SerializedName("left")
        private String left;
        @SerializedName("icon")
        private String icon;
        @SerializedName("heat")
        private String heat;
        @SerializedName("count")
        private String count;
        @SerializedName("win_rate")
        private String winRate;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("left_count_desc")
        private String leftCountDesc;
        @SerializedName("price_str")
        private String priceStr;
        @SerializedName("left_desc")
        private String leftDesc;

        public String getTitle() {
            return title;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public String getLeft() {
            return left;
        }

        public String getIcon() {
            return icon;
        }

        public String getHeat() {
            return heat;
        }

        public String getCount() {
            return count;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getLeftCountDesc() {
            return leftCountDesc;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getLeftDesc() {
            return leftDesc;
        }
    }
}
