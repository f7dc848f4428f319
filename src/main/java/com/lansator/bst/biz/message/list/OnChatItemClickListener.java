/*
 * Callback through which MessageServiceItemDelegate reports the chat entity whose row was tapped.
 */
package com.lansator.bst.biz.message.list;

import com.lansator.bst.model.message.MessageChatListInfo;

public interface OnChatItemClickListener {
    void onItemClick(MessageChatListInfo.ListEntity item);
}
