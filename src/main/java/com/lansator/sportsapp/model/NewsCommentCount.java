/*
 * Holds three counters for a news item: comments, approvals and negatives. They are plain ints
 * that start at zero and are stored without any range check.
 */
package com.lansator.sportsapp.model;

/**
 * 新闻，赞，踩，评论的数量
 */
public class NewsCommentCount {

    private int comment;
    private int approve;
    private int negative;

    public int getApprove() {
        return approve;
    }

    public int getComment() {
        return comment;
    }

    public int getNegative() {
        return negative;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }
}
