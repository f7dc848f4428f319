/*
 * Models a strategy-group detail payload that Gson fills from JSON. It combines the group itself
 * (GroupEntity), the display titles and values for durations, user count and profit rate, and
 * lists of recommendations, products, introduction sections and labels. It also carries flags for
 * the user's buy, receive, attention and remind state. Getters return the fields as parsed, except
 * that each list getter turns a missing list into an empty one. The only setters toggle three of
 * the flags, so the rest of the object changes only through deserialization.
 */
package com.lansator.bst.model.strategy.detail;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class StrategyGroupDetailInfo {

    @SerializedName("group")
    private GroupEntity group;
    @SerializedName("product_title")
    private String productTitle;
    @SerializedName("new_tj_title")
    private String newTjTitle;
    @SerializedName("introduce_title")
    private String introduceTitle;
    @SerializedName("group_duration_title")
    private String groupDurationTitle;
    @SerializedName("group_duration")
    private String groupDuration;
    @SerializedName("user_duration_title")
    private String userDurationTitle;
    @SerializedName("user_duration")
    private String userDuration;
    @SerializedName("user_count_title")
    private String userCountTitle;
    @SerializedName("user_count")
    private String userCount;
    @SerializedName("profit_rate_title")
    private String profitRateTitle;
    @SerializedName("profit_rate")
    private String profitRate;
    /**
     * Primitive booleans default to false when the key is missing, so an absent flag reads the
     * same as an explicit false.
     */
    @SerializedName("is_buy")
    private boolean isBuy;
    @SerializedName("is_receive")
    private boolean isReceive;
    @SerializedName("is_attention")
    private boolean isAttention;
    @SerializedName("is_remind")
    private boolean isRemind;
    @SerializedName("buy_info")
    private StrategyComboSummitInfo buyInfo;

    @SerializedName("new_tj")
    private List<TjListItem> newTj;
    @SerializedName("product_list")
    private List<ProductListItem> productList;
    @SerializedName("introduce_arr")
    private List<IntroduceEntity> introduceArr;

    private List<TjListItem> tj;
    @SerializedName("no_icon")
    private String noIcon;
    @SerializedName("no_msg")
    private String noMsg;
    @SerializedName("can_change")
    private boolean canChange;
    @SerializedName("title")
    private String title;
    @SerializedName("introduce")
    private String introduce;

    /**
     * Bound by field name to the key "labels"; no annotation, so a rename breaks the mapping.
     */
    private List<LabelEntity> labels;

    public StrategyComboSummitInfo getBuyInfo() {
        return buyInfo;
    }

    public GroupEntity getGroup() {
        return group;
    }

    public String getGroupDuration() {
        return groupDuration;
    }

    public String getGroupDurationTitle() {
        return groupDurationTitle;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Returns an immutable empty list when the key was absent, so callers can iterate without null
     * checks but must not add to the result. When the list is present, the parsed list itself is
     * returned, so a caller's changes show in this object.
     */
    public List<IntroduceEntity> getIntroduceArr() {
        return introduceArr == null ? Collections.<IntroduceEntity>emptyList() : introduceArr;
    }

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public List<LabelEntity> getLabels() {
        return labels == null ? Collections.<LabelEntity>emptyList() : labels;
    }

    public List<TjListItem> getNewTj() {
        return newTj == null ? Collections.<TjListItem>emptyList() : newTj;
    }

    public String getNewTjTitle() {
        return newTjTitle;
    }

    public String getNoIcon() {
        return noIcon;
    }

    public String getNoMsg() {
        return noMsg;
    }

    public List<ProductListItem> getProductList() {
        return productList == null ? Collections.<ProductListItem>emptyList() : productList;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getProfitRateTitle() {
        return profitRateTitle;
    }

    public String getTitle() {
        return title;
    }

    public List<TjListItem> getTj() {
        return tj == null ? Collections.<TjListItem>emptyList() : tj;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getUserCountTitle() {
        return userCountTitle;
    }

    public String getUserDuration() {
        return userDuration;
    }

    public String getUserDurationTitle() {
        return userDurationTitle;
    }

    public boolean isCanChange() {
        return canChange;
    }

    /**
     * The "isIs" prefix comes from wrapping the field name isAttention in a boolean getter; the
     * same pattern applies to the other flag getters.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsReceive() {
        return isReceive;
    }

    public boolean isIsRemind() {
        return isRemind;
    }

    /**
     * Only isAttention, isReceive and isRemind can be changed after parsing; isBuy and canChange
     * stay as delivered.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public void setIsRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    /**
     * One introduction section; its fields carry no annotation, so they bind to the JSON keys
     * "title" and "desc" by name.
     */
    public static class IntroduceEntity {

        private String title;
        private String desc;

        public String getDesc() {
            return desc;
        }


        public String getTitle() {
            return title;
        }

    }

    /**
     * A title/value pair bound by field name to the keys "title" and "value".
     */
    public static class LabelEntity {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The group record nested under the "group" key. Unlike the outer class, every field here has
     * a public setter, so code that holds the instance can change it.
     */
    public static class GroupEntity {

        @SerializedName("id")
        private String id;
        /**
         * Kept as a single string; any splitting into individual ids is left to the caller.
         */
        @SerializedName("pids")
        private String pids;
        @SerializedName("name")
        private String name;
        @SerializedName("name_str")
        private String nameStr;
        @SerializedName("days")
        private String days;
        @SerializedName("days_str")
        private String daysStr;
        @SerializedName("img")
        private String img;
        @SerializedName("level")
        private String level;
        @SerializedName("desc")
        private String desc;
        @SerializedName("price")
        private String price;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("profit_rate")
        private String profitRate;
        /**
         * Reuses the expert type from StrategyGroupItem, so both payloads must send expert objects
         * in the same shape.
         */
        @SerializedName("expert_list")
        private List<StrategyGroupItem.ExpertItem> expertList;

        public String getDays() {
            return days;
        }

        public String getDaysStr() {
            return daysStr;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Gives an immutable empty list for a missing key; otherwise returns the parsed list
         * itself.
         */
        public List<StrategyGroupItem.ExpertItem> getExpertList() {
            return expertList == null ? Collections.<StrategyGroupItem.ExpertItem>emptyList() : expertList;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getNameStr() {
            return nameStr;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPids() {
            return pids;
        }

        public String getPrice() {
            return price;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setDaysStr(String daysStr) {
            this.daysStr = daysStr;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameStr(String nameStr) {
            this.nameStr = nameStr;
        }

        public void setOriPrice(String oriPrice) {
            this.oriPrice = oriPrice;
        }

        public void setPids(String pids) {
            this.pids = pids;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProfitRate(String profitRate) {
            this.profitRate = profitRate;
        }
    }
}
