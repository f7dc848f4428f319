/*
 * Holds a page of comments for an ask detail. Data wraps the comment list and a next-page flag,
 * and each comment carries like state and the replier's id, name and head image. String flags
 * equal to "1" are turned into booleans by the getters.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.Collections;
import java.util.List;

public class AskDetailComment extends ABaseModel {
    /**
     * Data : {"comments":[{"content":"","likedByExpert":"","likedCount":0,"replyerInfo":{"headImage":"","id":"","name":""},"iHasLiked":"","commentID":""}],"hasNext":""}
     */

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * comments : [{"content":"","likedByExpert":"","likedCount":0,"replyerInfo":{"headImage":"","id":"","name":""},"iHasLiked":"","commentID":""}]
         * hasNext :
         */

        private List<CommentsEntity> comments;
        private String hasNext;

        public List<CommentsEntity> getComments() {
            // A missing list gives an empty list, so callers can loop without a null check. That
            // empty list cannot be added to.
            return comments == null ? Collections.<CommentsEntity>emptyList() : comments;
        }

        public boolean getHasNext() {
            // Only the exact string "1" gives true; null, "0" or "" all mean no further page.
            return "1".equals(hasNext);
        }

        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        public void setHasNext(String hasNext) {
            this.hasNext = hasNext;
        }

    }

    public static class CommentsEntity {
        /**
         * content :
         * likedByExpert :
         * likedCount : 0
         * replyerInfo : {"headImage":"","id":"","name":""}
         * iHasLiked :
         * commentID :
         */

        private String content = "";
        /**
         * The empty-string defaults make the getters return "" when a value was never set, though
         * a setter can still store null.
         */
        private String likedByExpert = "";
        private int likedCount;
        /**
         * Has no default, so it may be null when no replier info was set.
         */
        private ReplyerInfoEntity replyerInfo;
        private String iHasLiked = "";
        private String commentID = "";

        public String getCommentID() {
            return commentID;
        }

        public String getContent() {
            return content;
        }

        public String getLikedByExpert() {
            return likedByExpert;
        }

        public int getLikedCount() {
            return likedCount;
        }

        public ReplyerInfoEntity getReplyerInfo() {
            return replyerInfo;
        }

        public boolean iHasLike() {
            // True only for "1"; "0", "" or any other value counts as not liked.
            return "1".equals(iHasLiked);
        }

        public boolean isLikedByExpert() {
            return "1".equals(likedByExpert);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLikedByExpert(String likedByExpert) {
            this.likedByExpert = likedByExpert;
        }

        public void setLikedCount(int likedCount) {
            this.likedCount = likedCount;
        }

        public void setReplyerInfo(ReplyerInfoEntity replyerInfo) {
            this.replyerInfo = replyerInfo;
        }

        public void setiHasLiked(String iHasLiked) {
            this.iHasLiked = iHasLiked;
        }

    }

    public static class ReplyerInfoEntity {
        /**
         * headImage :
         * id :
         * name :
         */

        private String id = "";
        /**
         * The empty defaults keep the getters from returning null unless null is set explicitly.
         */
        private String name = "";
        private String headImage = "";

        public String getHeadImage() {
            return headImage;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
