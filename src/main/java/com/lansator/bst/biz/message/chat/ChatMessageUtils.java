/*
 * Two static helpers for the chat lists: a duplicate check by msg_id, and the conversion of a
 * message's time into a time row.
 */
package com.lansator.bst.biz.message.chat;

import android.text.TextUtils;

import com.lansator.bst.biz.message.chat.item.TimeDelegate;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * Helpers shared by the chat presenters for their newest-first message lists.
 */
public class ChatMessageUtils {

    /** True when no message with the same msg_id is in the list yet. */
    public static boolean isNewMessage(MessageData message, List<?> items) {
        for (Object item : items) {
            // Rows that are not messages are skipped. TextUtils.equals treats two null ids as
            // equal, so a message without an id matches any other message without one.
            if (item instanceof MessageData && TextUtils.equals(((MessageData) item).getMsg_id(), message.getMsg_id())) {
                return false;
            }
        }
        return true;
    }

    /** The time row shown with a message; message timestamps are in seconds. */
    public static TimeDelegate.TimeItem toChatTimeItem(MessageData message) {
        // Seconds become milliseconds; for example, 60 becomes 60000.
        return new TimeDelegate.TimeItem(message.getTimestamp() * 1000);
    }
}
