/*
 * Maps a talent profile response: a UserEntity with name, head, id, level, lock, account,
 * description and score, win, total and win-rate strings, plus a list of TagsEntity entries with
 * name, type and url. Gson fills each field from the snake_case key named in its annotation.
 */
package com.lansator.bst.model.talent.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalentUserInfo {

    /**
     * tags : [{"name":"1@500","type":"1","url":""}]
     */

    @SerializedName("user")
    private UserEntity user;
    @SerializedName("tags")
    private List<TagsEntity> tags;

    /**
     * Returns the raw list, which is null when the tags key is missing, so check it before
     * iterating.
     */
    public List<TagsEntity> getTags() {
        return tags;
    }

    /**
     * Null when the user key is absent from the payload.
     */
    public UserEntity getUser() {
        return user;
    }

    public static class UserEntity {

        @SerializedName("user_name")
        private String userName;
        @SerializedName("user_head")
        private String userHead;
        @SerializedName("user_total")
        private String userTotal;
        @SerializedName("user_desc")
        private String userDesc;
        @SerializedName("user_score")
        private String userScore;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_win")
        private String userWin;
        @SerializedName("user_level")
        private String userLevel;
        @SerializedName("user_lock")
        private String userLock;
        @SerializedName("user_account")
        private String userAccount;
        /**
         * The win rate is a String, like the score, win and total, so it stays in whatever format
         * the server sends and needs parsing before any arithmetic.
         */
        @SerializedName("user_win_rate")
        private String userWinRate;

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getUserLock() {
            return userLock;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserScore() {
            return userScore;
        }

        public String getUserTotal() {
            return userTotal;
        }

        public String getUserWin() {
            return userWin;
        }

        public String getUserWinRate() {
            return userWinRate;
        }
    }

    public static class TagsEntity {
        /**
         * name : 1@500
         * type : 1
         * url :
         */

        @SerializedName("name")
        private String name;
        /**
         * A tag's type arrives as a String such as "1", so compare it with equals, not as an int.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
