/*
 * Maps one news comment from JSON, with an optional quoted parent comment and the current user's
 * praise state. hadPraise reads that state, and setPraise updates it locally without any network
 * call. Both read the had_praise flag, so the UI can mark a like and bump the count together.
 */
package com.lansator.bst.model.home.column;

import com.lansator.sportsapp.util.NumberUtils;

public class NewsCommentInfo {

    private String status;
    private String username;
    private String cid;
    private String uid;
    private String date;
    private String message;
    private String avatar_url;
    private String create_time;
    private String praise;
    private String parent_id;
    /**
     * Null when the JSON had no parent object; getParent returns it as is.
     */
    private ParentEntity parent;
    private String news_id;
    private String had_praise;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getCid() {
        return cid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public String getNews_id() {
        return news_id;
    }

    public ParentEntity getParent() {
        return parent;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPraise() {
        return praise;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean hadPraise(){
        // Only the exact string "1" counts as praised; null or "0" reads as not praised.
        return "1".equals(had_praise);
    }

    /**
     * Each call adds one more, with no guard against repeats, so callers check hadPraise first. A
     * praise of "7" becomes "8".
     */
    public void setPraise(){
        this.had_praise = "1";
        this.praise = String.valueOf(NumberUtils.toInt(praise) + 1);
    }

    /**
     * A reduced copy of the parent comment, holding only the fields needed to show it quoted.
     */
    public static class ParentEntity {
        private String avatar_url;
        private String create_time;
        private String message;
        private String praise;
        private String username;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMessage() {
            return message;
        }

        public String getPraise() {
            return praise;
        }

        public String getUsername() {
            return username;
        }
    }
}
