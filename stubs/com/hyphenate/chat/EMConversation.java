// Stand-in for the Hyphenate (Easemob) IM SDK's EMConversation: the IM cloud can't be had here; the messages kept on this device for one peer, group or room.
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
    private final List<EMMessage> messages = new CopyOnWriteArrayList<>();

    void add(EMMessage message) {
        messages.add(message);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Nothing here marks a message unread, so this gives 0; the SDK counts received unread
     * messages.
     */
    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    public void markMessageAsRead(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                message.unread = false;
            }
        }
    }
}
