/*
 * Models an expert detail response: the expert profile, a group block, two product lists, a
 * newest-items list and the tab descriptors, with the keys new_list, is_default and
 * authentication_icon mapped through Gson's SerializedName. List getters return an empty list when
 * the parsed field is null, so callers can iterate without null checks, while getGroup and
 * getExpert return null when absent. The TAB_ constants use the same String form as
 * TabEntity.getType(), "1" through "6".
 */
package com.lansator.sportsapp.model.product;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  达人详情实体
 */

public class ExpertDetail {

    private GroupEntity group;
    private ExpertBean expert;
    private List<ProductListItem> jh;
    private List<ProductListItem> js;
    @SerializedName("new_list")
    private List<TjListItem> newList;
    private List<TabEntity> tabs;

    public GroupEntity getGroup() {
        return group;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    /**
     * While jh is null each call builds a fresh, mutable ArrayList that is not stored back, so
     * items added to that result are lost; call setJh to keep a list.
     */
    public List<ProductListItem> getJh() {
        return jh == null ?  new ArrayList<ProductListItem>() : jh;
    }

    /**
     * Same fallback as getJh: a new empty ArrayList per call while js is null, never saved into
     * the field.
     */
    public List<ProductListItem> getJs() {
        return js == null ? new ArrayList<ProductListItem>() : js;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    public void setJh(List<ProductListItem> jh) {
        this.jh = jh;
    }

    public void setJs(List<ProductListItem> js) {
        this.js = js;
    }

    /**
     * Unlike getJh, the fallback is Collections.emptyList(), which is immutable: calling add on it
     * throws UnsupportedOperationException.
     */
    public List<TjListItem> getNewList() {
        return newList == null ? Collections.<TjListItem>emptyList() : newList;
    }

    /**
     * Same immutable empty fallback as getNewList; there is no setter, so tabs is filled only when
     * Gson builds the object.
     */
    public List<TabEntity> getTabs() {
        return tabs == null ? Collections.<TabEntity>emptyList() : tabs;
    }


    /**
     * Read-only tab descriptor with no setters, so Gson sets its fields reflectively. type is a
     * String like the TAB_ constants, so compare the two with equals rather than ==.
     */
    public static class TabEntity {
        /**
         * title : TA的推荐
         * type : 1
         * is_default : true
         */


        private String title;
        private String type;
        @SerializedName("is_default")
        private boolean isDefault;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * String values, so a check such as TAB_NEWS.equals(tab.getType()) is true for a tab whose
     * type is "3".
     */
    public static final String TAB_TJ =  "1";           // 足彩推荐
    public static final String TAB_PRODUCT =  "2";      // TA的产品
    public static final String TAB_NEWS =  "3";         // 最新发布
    public static final String TAB_QUESTION =  "4";     // TA的问答
    public static final String TAB_REVIEW =  "5";       // TA的复盘
    public static final String TAB_INTRODUCE =  "6";    // TA的介绍

    /**
     * Group block with an info line and a list of QuickWinListInfo.GroupItem; getList falls back
     * to an immutable empty list when the key is missing.
     */
    public static class GroupEntity {
        /**
         * list : [{"title":"足球","list":[{"id":"1","title":"竞足"}],"is_default":true},{"id":"2","title":"竞篮"},{"id":"3","title":"大乐透"},{"id":"4","title":"排列三"},{"id":"5","title":"双色球"},{"id":"6","title":"P3P5"}]
         * info : 竞彩比赛,实时开售
         */

        private String info;
        private List<QuickWinListInfo.GroupItem> list;

        public String getInfo() {
            return info;
        }

        public List<QuickWinListInfo.GroupItem> getList() {
            return list == null ? Collections.<QuickWinListInfo.GroupItem>emptyList() : list;
        }
    }

    /**
     * Expert profile. authenticationIcon and hasJoint have getters but no setters, so only
     * deserialisation sets them; the other fields can also be changed through setters.
     */
    public static class ExpertBean {

        private String bigImg;
        private String expertDesc;
        private boolean hasJoint;
        private String expertId;
        private String expertName;
        private String summary;
        private boolean isAttention;
        private String winMonth;
        private String headImg;
        @SerializedName("authentication_icon")
        private String authenticationIcon;

        public String getAuthenticationIcon() {
            return authenticationIcon;
        }

        public String getBigImg() {
            return bigImg;
        }

        public String getExpertDesc() {
            return expertDesc;
        }

        public boolean isHasJoint() {
            return hasJoint;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getSummary() {
            return summary;
        }

        /**
         * Keeps the doubled Is prefix to pair with setIsAttention; returns false when the key was
         * absent.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public String getWinMonth() {
            return winMonth;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public void setExpertDesc(String expertDesc) {
            this.expertDesc = expertDesc;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setWinMonth(String winMonth) {
            this.winMonth = winMonth;
        }
    }
}
