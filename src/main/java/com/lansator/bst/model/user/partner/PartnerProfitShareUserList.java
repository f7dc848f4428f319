/*
 * Lists the users reached by a share, each with uid, icon, nickname and income as strings from the
 * reply. Only the outer list is guarded against null; a field whose key is missing stays null.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：分享成功后，可以查看分享用户列表和对应每个分享用户的收益
 */

public class PartnerProfitShareUserList {

    @SerializedName("list")
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public static class ListEntity {

        @SerializedName("uid")
        private String uid;
        @SerializedName("icon")
        private String icon;
        @SerializedName("nickname")
        private String nickname;
        /**
         * Income stays a string, so any sum or sort needs parsing first; its number format is not
         * checked here.
         */
        @SerializedName("income")
        private String income;

        public String getIcon() {
            return icon;
        }

        public String getIncome() {
            return income;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

    }
}
