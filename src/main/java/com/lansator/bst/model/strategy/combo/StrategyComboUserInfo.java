/*
 * Groups a title block, a list of detail rows and a recommendation block of TjListItem entries.
 * The list getters on the outer class and on RecommendEntity return an immutable empty list for a
 * null field. getTitle and getRecommend, however, return null when their object is absent, so
 * callers check those two before reading nested values.
 */
package com.lansator.bst.model.strategy.combo;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class StrategyComboUserInfo {

    @SerializedName("title")
    private TitleEntity title;
    @SerializedName("detail")
    private List<DetailEntity> detail;
    @SerializedName("recommend")
    private RecommendEntity recommend;

    public List<DetailEntity> getDetail() {
        return detail == null ? Collections.<DetailEntity>emptyList() : detail;
    }

    public RecommendEntity getRecommend() {
        return recommend;
    }

    public TitleEntity getTitle() {
        return title;
    }

    public static class TitleEntity {

        private String name;
        private String btn;
        /**
         * btnUrl is read from the btn_url key; date below is kept as a String, so no format is
         * checked here.
         */
        @SerializedName("btn_url")
        private String btnUrl;
        private String date;

        public String getBtn() {
            return btn;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }
    }

    public static class DetailEntity {

        /**
         * color is a plain String, stored without any check of its format.
         */
        private String desc;
        private String color;
        private String title;
        private String url;

        public String getColor() {
            return color;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class RecommendEntity {

        private String title;
        /**
         * getList below returns an immutable empty list in place of null, so a recommendation
         * block with no items can still be iterated without a null check.
         */
        private List<TjListItem> list;

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }
}
