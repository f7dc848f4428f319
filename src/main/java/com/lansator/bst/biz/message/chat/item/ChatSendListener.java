/*
 * Callback that takes a piece of text to send as a chat message.
 */
package com.lansator.bst.biz.message.chat.item;

public interface ChatSendListener {
    void sendMessage(String text);
}
