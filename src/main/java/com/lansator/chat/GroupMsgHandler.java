/*
 * Handles the "msg" message attribute for one group. It parses the attribute's JSON into
 * `SendMsgData` and passes it to the callback only when the payload's group id matches the id
 * given at construction.
 */
package com.lansator.chat;

import android.text.TextUtils;

import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.socket.SendMsgData;

/**
 * 群组消息 "msg" 属性的处理器
 */
public class GroupMsgHandler implements AttributeHandler<SendMsgData> {
    private DataCallback<SendMsgData> callback;
    private String groupId;
    public static final String MESSAGE_ATTRIBUTE = "msg";

    public GroupMsgHandler(String groupId, DataCallback<SendMsgData> callback) {
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void onAttributeReceived(String message) {
        SendMsgData sendMsgData = JsonHelper.parseObjectQuietly(message, SendMsgData.class);
        // A payload that does not parse is logged and dropped.
        if (sendMsgData == null) {
            LogUtil.logInfo(MessageDispatcher.LOG_TAG, "data is null");
            return;
        }
        // `TextUtils.equals` treats two nulls as equal, so a handler built with a null group id
        // accepts payloads that carry no group id. The callback is optional.
        if (TextUtils.equals(sendMsgData.getGroupid(), groupId)) {
            if (callback != null) {
                callback.onResult(sendMsgData);
            }
        }
    }

    @Override
    public String getAttributeName() {
        return MESSAGE_ATTRIBUTE;
    }
}
