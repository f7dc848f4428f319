package com.lansator.bst.model.message.backstage;

import com.lansator.bst.model.message.MessageChatListInfo;

/**
 * A customer of the service staff's lists: the same fields as a chat list entry (uid, nickname,
 * avatar, remark, unread count, time).
 */
public class BackstageCustomerItem extends MessageChatListInfo.ListEntity {
}
