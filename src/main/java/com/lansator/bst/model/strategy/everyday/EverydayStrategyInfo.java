/*
 * Models the everyday-strategy screen that Gson fills from JSON. It holds a top menu, a
 * recommendation list, a prepare list and an activity list, each with titles, empty-state tips or
 * icons. Every list getter turns a missing key into an immutable empty list, so the screen can
 * iterate without null checks. Menu and ActivityItem are plain nested records with getters only.
 */
package com.lansator.bst.model.strategy.everyday;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjPrepareListItem;

import java.util.Collections;
import java.util.List;

public class EverydayStrategyInfo {

    /**
     * Menu codes are kept as strings, so comparisons need equals() rather than ==.
     */
    public static final String MENU_SERVICE = "1";
    public static final String MENU_REPORT = "2";
    public static final String MENU_ADVICE = "3";
    public static final String MENU_RECOMMEND = "4";

    /**
     * Empty-state text and icon fields sit next to the lists they stand in for when those lists
     * are empty.
     */
    @SerializedName("top_menu")
    private List<Menu> topMenu;
    @SerializedName("recommend_title")
    private String recommendTitle;
    @SerializedName("no_recommend_icon")
    private String noRecommendIcon;
    @SerializedName("no_recommend_tips")
    private String noRecommendTips;
    @SerializedName("no_prepare_list_tips")
    private String noPrepareListTips;
    @SerializedName("activity_title")
    private String activityTitle;
    private List<TjListItem> recommend;
    @SerializedName("prepare_list")
    private List<TjPrepareListItem> prepareList;
    private List<ActivityItem> activity;

    /**
     * Returns an immutable empty list when "activity" was absent, and the parsed list itself
     * otherwise.
     */
    public List<ActivityItem> getActivity() {
        return activity == null ? Collections.<ActivityItem>emptyList() : activity;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getNoPrepareListTips() {
        return noPrepareListTips;
    }

    public String getNoRecommendIcon() {
        return noRecommendIcon;
    }

    public String getNoRecommendTips() {
        return noRecommendTips;
    }

    public List<TjPrepareListItem> getPrepareList() {
        return prepareList == null ? Collections.<TjPrepareListItem>emptyList() : prepareList;
    }

    public List<TjListItem> getRecommend() {
        return recommend == null ? Collections.<TjListItem>emptyList() : recommend;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public List<Menu> getTopMenu() {
        return topMenu==null? Collections.<Menu>emptyList():topMenu;
    }

    /**
     * One activity card: an icon, a name, a description, a button label and a target url, all
     * taken as strings from the payload.
     */
    public static class ActivityItem {

        @SerializedName("icon")
        private String icon;
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;
        @SerializedName("button_text")
        private String buttonText;
        @SerializedName("url")
        private String url;

        public String getButtonText() {
            return buttonText;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Menu {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("img")
        private String img;
        @SerializedName("url")
        private String url;
        /**
         * Kept as a string rather than a boolean, so checks must compare against the exact value
         * the payload sends.
         */
        @SerializedName("has_new")
        private String hasNew;

        public String getHasNew() {
            return hasNew;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
