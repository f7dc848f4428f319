/*
 * Holds one comment, its replies and a paging cursor. The server sends hasNext as a String, and
 * hasNext() turns it into a boolean.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotNewsCommentDetailInfo {

    private HotNewsDetailCommentItem comment;

    /**
     * Only the exact string "1" makes hasNext() true. A null value or "0" gives false.
     */
    private String hasNext;
    private String lastId;
    @SerializedName("reply_list")
    private List<HotNewsDetailCommentItem> replyList;
    public String getLastId() {
        return lastId;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }

    public HotNewsDetailCommentItem getComment() {
        return comment;
    }

    /**
     * This getter has no null fallback, so it returns null when reply_list is absent.
     */
    public List<HotNewsDetailCommentItem> getReplyList() {
        return replyList;
    }

}
