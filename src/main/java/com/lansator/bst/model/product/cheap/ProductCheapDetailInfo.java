/*
 * Holds the detail view of a discounted product: a header, a list of TjListItem entries and a
 * group block whose GroupListEntity rows carry price, count and purchase state. List getters swap
 * null for an empty list. getDetail and getGroups can still return null, so callers must check
 * them. GroupEntity also builds a highlighted CharSequence from its left text for display.
 */
package com.lansator.bst.model.product.cheap;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class ProductCheapDetailInfo {
    /**
     * detail
     */
    private DetailEntity detail;
    /**
     * tj
     */
    private List<TjListItem> tj;
    /**
     * groups
     */
    private GroupEntity groups;


    /**
     * Returns the field as is, so this is null when the data had no detail block.
     */
    public DetailEntity getDetail() {
        return detail;
    }

    /**
     * Returns null when the data had no groups block; callers must check before calling getList or
     * getLeftSp.
     */
    public GroupEntity getGroups() {
        return groups;
    }

    public List<TjListItem> getTj() {
        // An absent list becomes the immutable empty list, so callers can iterate but must not add
        // to the result.
        return tj == null ? Collections.emptyList() : tj;
    }

    public static class DetailEntity {
        /**
         * title
         */
        private String title;
        /**
         * icon
         */
        private String icon;
        /**
         * desc
         */
        private String desc;


        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class GroupEntity {
        /**
         * title
         */
        private String title;
        /**
         * left
         */
        private String left;
        /**
         * desc
         */
        private String desc;
        /**
         * list
         */
        private List<GroupListEntity> list;

        public String getDesc() {
            return desc;
        }

        public String getLeft() {
            return left;
        }

        /**
         * Returns an empty string when left is null or empty, so SpanUtil is never called with
         * missing text. Otherwise it passes left with a one-element color array holding the
         * resolved main_color to SpanUtil.highlight and returns that result. The context is needed
         * only to resolve the color resource.
         */
        public CharSequence getLeftSp(Context context) {
            if (TextUtils.isEmpty(left)) {
                return "";
            }
            // ContextCompat resolves the color the same way on old and new API levels; this needs
            // a valid Context, so a null context fails here rather than at the first check.
            int color = ContextCompat.getColor(context, R.color.main_color);
            return SpanUtil.highlight(left, new int[]{color});
        }

        public List<GroupListEntity> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class GroupListEntity {
        /**
         * count
         */
        @SerializedName("count")
        private String count;
        /**
         * count_desc
         */
        @SerializedName("count_desc")
        private String countDesc;
        /**
         * groupId
         */
        @SerializedName("group_id")
        private String groupId;
        /**
         * left
         */
        @SerializedName("left")
        private String left;
        /**
         * leftDesc
         */
        @SerializedName("left_desc")
        private String leftDesc;
        /**
         * oriPrice
         */
        @SerializedName("ori_price")
        private String oriPrice;
        /**
         * price
         */
        @SerializedName("price")
        private String price;
        /**
         * title
         */
        @SerializedName("title")
        private String title;
        /**
         * best
         */
        @SerializedName("best")
        private boolean best;
        /**
         * is_buy
         */
        @SerializedName("is_buy")
        private boolean isBuy;

        public String getCount() {
            return count;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getLeft() {
            return left;
        }

        public String getLeftDesc() {
            return leftDesc;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public boolean isBest() {
            return best;
        }

        /**
         * The getter name keeps the doubled "Is" because the field is isBuy; it reports the value
         * read from the is_buy key.
         */
        public boolean isIsBuy() {
            return isBuy;
        }
    }
}
