/*
 * Holds a list of package entries, each with its prices, counts, tags and text, and builds styled
 * text for display from some of them. Each of the four Spanned getters builds its value on first
 * call from a raw field and a color resource looked up through the given Context. It then caches
 * the result in the entry, so later calls ignore their Context. The entry list and each entry's
 * tag list are plain lists, filled from the Gson-annotated keys.
 */
package com.lansator.bst.model.product;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class CarefreePackageInfo {

    @SerializedName("list")
    private List<ListEntity> list;

    /**
     * Returns the field as it is, so the result is null when nothing was set.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {
        private String count;
        @SerializedName("count_day")
        private String countDay;
        @SerializedName("days")
        private String days;
        @SerializedName("desc")
        private String desc;
        @SerializedName("icon")
        private String icon;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("summary")
        private String summary;
        @SerializedName("tags")
        private List<TagsEntity> tags;
        @SerializedName("title")
        private String title;
        @SerializedName("win_rate")
        private String winRate;
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("is_buy")
        private boolean isBuy;

        /**
         * Lazily built display caches, where null means not built yet. No setter clears them, so
         * each keeps the text from its first build even if called later with another Context.
         */
        private Spanned descSp;
        private Spanned summarySp;
        private Spanned winRateSp;
        private Spanned dayInfoSp;

        public String getCount() {
            return count;
        }

        public String getCountDay() {
            return countDay;
        }

        public String getDays() {
            return days;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSummary() {
            return summary;
        }

        public List<TagsEntity> getTags() {
            // A null tags field yields Collections.emptyList(), which is immutable: adding to it
            // throws UnsupportedOperationException, and nothing returned here is stored back.
            return tags == null ? Collections.<TagsEntity>emptyList() : tags;
        }

        public String getTitle() {
            return title;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Gson fills isBuy from the is_buy key; it stays false when the key is absent.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public Spanned getDescSp(Context context) {
            if (descSp == null) {
                // Unlike the other three getters, this passes desc through without a label. The
                // main_color resolved from this first Context stays in the cache.
                descSp = SpanUtil.colorText(getDesc(), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }
            return descSp;
        }

        public Spanned getSummarySp(Context context) {
            if (summarySp == null) {
                // String.format turns a null summary into the text null. The label is a fixed
                // literal, with the value placed in brackets.
                summarySp = SpanUtil.colorText(String.format("主打联赛: [%s]", summary), new int[]{ContextCompat.getColor(context, R.color.text_color_2)});
            }
            return summarySp;
        }

        public Spanned getWinRateSp(Context context) {
            if (winRateSp == null) {
                winRateSp = SpanUtil.colorText(String.format("近7天胜率: [%s]", winRate), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }
            return winRateSp;
        }

        public Spanned getDayInfoSp(Context context) {
            if (dayInfoSp == null) {
                // Uses count, not countDay or days, as the value shown.
                dayInfoSp = SpanUtil.colorText(String.format("场次: [%s]", count), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }
            return dayInfoSp;
        }
    }

    public static class TagsEntity {

        @SerializedName("icon")
        private String icon;
        @SerializedName("tag")
        private String tag;

        public String getIcon() {
            return icon;
        }

        public String getTag() {
            return tag;
        }


    }
}
