// Stand-in for the Hyphenate (Easemob) IM SDK's EMChatManager: the IM cloud can't be had here; sent messages are kept in their conversation and fail as not logged in, and nothing is ever received.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<>();

    EMChatManager() {
    }

    /**
     * The SDK calls this listener for incoming messages; here it is dropped.
     */
    public void addMessageListener(EMMessageListener listener) {
    }

    public EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public void sendMessage(final EMMessage message) {
        String id = message.conversationId();
        if (id != null) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversations.put(id, conversation = new EMConversation());
            }
            conversation.add(message);
        }
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.statusCallback;
                if (callback != null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                }
            }
        });
    }
}
