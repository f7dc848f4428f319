// Stand-in for the Hyphenate (Easemob) IM SDK's EMChatRoomManager: the IM cloud can't be had here; joining fails as not logged in and no room event ever comes.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

public class EMChatRoomManager {
    EMChatRoomManager() {
    }

    /**
     * The SDK joins and passes the room to onSuccess; here onSuccess never runs.
     */
    public void joinChatRoom(String roomId, final EMValueCallBack<EMChatRoom> callback) {
        EMClient.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            }
        });
    }

    public void leaveChatRoom(String roomId) {
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
    }
}
