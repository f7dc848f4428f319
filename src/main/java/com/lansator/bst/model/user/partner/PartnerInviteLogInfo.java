/*
 * One page of invitation records as Gson parses it, with has_next signalling whether more pages
 * follow. Each record's desc_type picks its colour state by matching one of the TYPE constants.
 * getList never returns null.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：聚创合伙邀请信息
 */

public class PartnerInviteLogInfo {

    @SerializedName("has_next")
    private boolean hasNext;
    @SerializedName("list")
    private List<ListEntity> list;

    /**
     * id : 基础id，需要拼接别的链接的时候使用
     * desc : 剩余描述信息，包括需要展示的内容
     * desc_type : 描述类型，1表示绿色，代表正常邀请，并且有剩余的信息在展示； 2表示红色，代表正常邀请，但已经成功出单了； 3表示灰色，已经过期；
     * nickname : 展示名字
     */

    public static final String TYPE_GREEN = "1"; // 正常邀请，有剩余的天数
    public static final String TYPE_RED = "2"; // 正常邀请，已经成功出单；
    public static final String TYPE_GRAY = "3";// 已经过期；

    /**
     * Returns an immutable empty list when the list key is absent, otherwise the parsed list
     * itself.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ListEntity {

        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private String id;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("desc_type")
        private String descType;

        public String getDesc() {
            return desc;
        }

        /**
         * Raw desc_type string. Compare it with TYPE_GREEN, TYPE_RED or TYPE_GRAY using equals;
         * null or any other value matches none of them.
         */
        public String getDescType() {
            return descType;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }


    }
}
