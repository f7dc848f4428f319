/*
 * Holds the deserialized data for four home-page sections, each with a title and a list: courses,
 * raiders and video carry TjListItem entries, and expert carries ExpertListEntity entries. The
 * outer getters return each section as stored, so a section missing from the input comes back null
 * and must be checked before use. Inside a section, getList puts an immutable empty list in place
 * of a missing list, while text fields are returned as stored. No setter or constructor assigns
 * any field, so values are filled reflectively, as Gson does.
 */
package com.lansator.bst.model.home.composite;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class HomeCompositeIndexInfo {

    private CoursesEntity courses;
    private ExpertEntity expert;
    private RaidersEntity raiders;
    private VideoEntity video;

    public CoursesEntity getCourses() {
        return courses;
    }

    public ExpertEntity getExpert() {
        return expert;
    }

    public RaidersEntity getRaiders() {
        return raiders;
    }

    public VideoEntity getVideo() {
        return video;
    }

    /**
     * Courses section, with the same fields and the same null handling as RaidersEntity.
     */
    public static class CoursesEntity {

        @SerializedName("list")
        private List<TjListItem> list;
        @SerializedName("title")
        private String title;

        public List<TjListItem> getList() {
            // Collections.emptyList() is immutable, so callers may iterate the result, but an add
            // on it throws UnsupportedOperationException. A non-null list is returned itself
            // rather than a copy, so edits to it change this object.
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

    }

    public static class RaidersEntity {

        @SerializedName("list")
        private List<TjListItem> list;
        @SerializedName("title")
        private String title;

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class VideoEntity {

        private String desc;
        private List<TjListItem> list;
        private String title;

        public String getDesc() {
            return desc;
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Expert section: a title, a desc text and a null-safe list, whose entries are
     * ExpertListEntity rather than TjListItem.
     */
    public static class ExpertEntity {

        @SerializedName("desc")
        private String desc;
        @SerializedName("list")
        private List<ExpertListEntity> list;
        @SerializedName("title")
        private String title;

        public String getDesc() {
            return desc;
        }

        public List<ExpertListEntity> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * One expert row. Values named like flags, such as is_basketball, ishot and istop, are kept as
     * Strings, so callers compare text; only hasJoint and isAttention are real booleans.
     */
    public static class ExpertListEntity {

        @SerializedName("adept")
        private String adept;
        @SerializedName("article_three")
        private String articleThree;
        /**
         * Declared as Object, so the deserializer fills it with whatever shape the JSON holds, for
         * example a string, a map or a list, and callers must check its runtime type.
         */
        @SerializedName("big_img")
        private Object bigImg;
        @SerializedName("buy_three")
        private String buyThree;
        @SerializedName("buy_week")
        private String buyWeek;
        @SerializedName("desc")
        private String desc;
        @SerializedName("even_red")
        private String evenRed;
        @SerializedName("expert_id")
        private String expertId;
        @SerializedName("expert_name")
        private String expertName;
        @SerializedName("head")
        private String head;
        @SerializedName("hot_three")
        private String hotThree;
        @SerializedName("introduction")
        private String introduction;
        @SerializedName("is_basketball")
        private String isBasketball;
        @SerializedName("is_football")
        private String isFootball;
        @SerializedName("ishot")
        private String ishot;
        @SerializedName("istop")
        private String istop;
        @SerializedName("product_ids")
        private String productIds;
        @SerializedName("product_ids_seqs")
        private String productIdsSeqs;
        @SerializedName("profit")
        private String profit;
        @SerializedName("summary")
        private String summary;
        @SerializedName("win_month")
        private String winMonth;
        @SerializedName("win_title")
        private String winTitle;
        @SerializedName("win_week")
        private String winWeek;
        @SerializedName("member_id")
        private String memberId;
        /**
         * Primitive booleans stay false when the key is absent, so an absent key and false cannot
         * be told apart.
         */
        @SerializedName("hasJoint")
        private boolean hasJoint;
        @SerializedName("isAttention")
        private boolean isAttention;
        @SerializedName("win_trend")
        private List<String> winTrend;

        public String getAdept() {
            return adept;
        }

        public String getArticleThree() {
            return articleThree;
        }

        public Object getBigImg() {
            return bigImg;
        }

        public String getBuyThree() {
            return buyThree;
        }

        public String getBuyWeek() {
            return buyWeek;
        }

        public String getDesc() {
            return desc;
        }

        public String getEvenRed() {
            return evenRed;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHead() {
            return head;
        }

        public String getHotThree() {
            return hotThree;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsBasketball() {
            return isBasketball;
        }

        public String getIsFootball() {
            return isFootball;
        }

        public String getIshot() {
            return ishot;
        }

        public String getIstop() {
            return istop;
        }

        public String getProductIds() {
            return productIds;
        }

        public String getProductIdsSeqs() {
            return productIdsSeqs;
        }

        public String getProfit() {
            return profit;
        }

        public String getSummary() {
            return summary;
        }

        public String getWinMonth() {
            return winMonth;
        }

        public String getWinTitle() {
            return winTitle;
        }

        public String getWinWeek() {
            return winWeek;
        }

        public String getMemberId() {
            return memberId;
        }

        public boolean isHasJoint() {
            return hasJoint;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        /**
         * Returned as stored, without the empty-list fallback of the section getList methods, so
         * callers must handle null.
         */
        public List<String> getWinTrend() {
            return winTrend;
        }

    }
}
