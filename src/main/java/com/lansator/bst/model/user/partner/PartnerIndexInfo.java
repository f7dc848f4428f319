/*
 * Carries the partner home page reply: the user header, a list of earning cards and the group
 * section. Each earning card's type string selects what tapping it does by matching one of the
 * EARN_TYPE constants, and a card may bring its own share data. The list getters never return
 * null. The user and group objects, and a card's share, stay null when the reply omits them.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.home.TjShareEntity;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：我的合伙人首页内容；合伙人有且是否开通 两种状态；
 */

public class PartnerIndexInfo {

    /**
     * Match these against EarnEntity.getType() with equals. The codes are strings, so a null or
     * unknown type matches none of them.
     */
    public static final String EARN_TYPE_COUPON = "1";// 如果type=1（自己直接去券列表页面查看优惠券）
    public static final String EARN_TYPE_TJ = "2";// 如果type=2，那就是直接拉起分享（将share数据绑定之后）
    public static final String EARN_TYPE_RED = "3";// 如果type=3，直接拉起红包兑换的页面
    public static final String EARN_TYPE_EXPERIENCE = "4";// 如果type=4，体验功能

    @SerializedName("user")
    private UserEntity user;
    @SerializedName("earn")
    private List<EarnEntity> earn;

    @SerializedName("group")
    private GroupEntity group;


    /**
     * Returns the parsed list itself, or an immutable empty list when earn is absent.
     */
    public List<EarnEntity> getEarn() {
        return earn == null ? Collections.<EarnEntity>emptyList() : earn;
    }

    public GroupEntity getGroup() {
        return group;
    }


    public UserEntity getUser() {
        return user;
    }


    public static class UserEntity {


        @SerializedName("desc")
        private String desc;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;


        public String getDesc() {
            return desc;
        }


        public String getName() {
            return name;
        }


        public String getIcon() {
            return icon;
        }
    }

    public static class EarnEntity {

        @SerializedName("btn_name")
        private String btnName;
        @SerializedName("desc")
        private String desc;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("icon")
        private String icon;
        @SerializedName("img")
        private String img;

        /**
         * type and share have no annotation, so Gson fills them from keys named exactly type and
         * share.
         */
        private String type;
        private TjShareEntity share; // 直接用分享数据结构

        public String getBtnName() {
            return btnName;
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

        public String getIcon() {
            return icon;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public TjShareEntity getShare() {
            return share;
        }
    }

    /**
     * Group section. state is a raw string with no constants in this class, and merge holds
     * TjMergeInfo items.
     */
    public static class GroupEntity {

        @SerializedName("desc")
        private String desc;
        @SerializedName("title")
        private String title;
        @SerializedName("icon")
        private String icon;

        @SerializedName("btn_name")
        private String btnName;
        @SerializedName("state")
        private String state;
        @SerializedName("merge")
        private List<TjMergeInfo> merge;

        public String getDesc() {
            return desc;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Same null-to-empty rule as getEarn; the empty list it returns cannot be modified.
         */
        public List<TjMergeInfo> getMerge() {
            return merge == null ? Collections.<TjMergeInfo>emptyList() : merge;
        }

        public String getState() {
            return state;
        }
    }
}
