/*
 * One page of the user's current service records, with has_next for paging and an icon and tip
 * text for an empty page. Each record's kind picks its category by matching one of the KIND
 * constants. getList never returns null.
 */
package com.lansator.bst.model.vip;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：用户当前服务明细列表
 */

public class UserServiceListInfo {

    @SerializedName("has_next")
    private boolean hasNext;
    @SerializedName("no_list_icon")
    private String noListIcon;
    @SerializedName("no_list_tips")
    private String noListTips;
    @SerializedName("list")
    private List<ListEntity> list;

    public static final String KIND_AI = "1"; // 分类：AI大脑；
    public static final String KIND_EXPERT = "2";// 分类：专家提单；
    public static final String KIND_RECHARGE = "3"; // 分类：充值；
    public static final String KIND_PRODUCT = "4";// 分类：购买；

    /**
     * Returns an immutable empty list when the key is absent, otherwise the parsed list itself.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public String getNoListIcon() {
        return noListIcon;
    }

    public String getNoListTips() {
        return noListTips;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ListEntity {

        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private String id;
        @SerializedName("img")
        private String img;
        @SerializedName("kind")
        private String kind;
        @SerializedName("title")
        private String title;

        /**
         * aiType and url have no annotation, so Gson reads keys named exactly aiType and url,
         * unlike the snake_case keys above.
         */
        private String aiType;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * Raw kind string. Compare it with KIND_AI, KIND_EXPERT, KIND_RECHARGE or KIND_PRODUCT
         * using equals; a null kind matches none of them.
         */
        public String getKind() {
            return kind;
        }

        public String getTitle() {
            return title;
        }

        public String getAiType() {
            return aiType;
        }

        public String getUrl() {
            return url;
        }
    }
}
