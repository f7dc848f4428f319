/*
 * Holds one page of chat messages along with a has-more flag and a cursor for the next page. Each
 * of the two constructors fills different fields: one sets only the group id, the other only the
 * messages and flag.
 */
package com.lansator.chat;

import android.text.TextUtils;

import com.lansator.sportsapp.model.socket.MessageData;

import java.util.Collections;
import java.util.List;

/**
 * 消息批次
 */
public class MessageBatch {
    private List<MessageData> messages;
    private boolean hasMore;
    /**
     * The cursor starts at "0" until `setNextCursor` changes it.
     */
    private String nextCursor = "0";
    private String groupId;

    public MessageBatch(String groupId) {
        this.groupId = groupId;
    }

    public List<MessageData> getMessages() {
        // Never returns null: a batch built without a list gives an empty immutable list.
        return messages == null ? Collections.<MessageData>emptyList() : messages;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    /**
     * Batches built by the list constructor have no group id, so this returns false for them.
     */
    public boolean hasGroupId() {
        return !TextUtils.isEmpty(groupId);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public MessageBatch(boolean hasMore, List<MessageData> messages) {
        this.hasMore = hasMore;
        this.messages = messages;
    }
}
