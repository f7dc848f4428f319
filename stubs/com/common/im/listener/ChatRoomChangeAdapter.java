// Stand-in for the in-house com.common.im wrapper around Hyphenate (not in the tree, served by no registry): a chat room listener with empty callbacks to override.
package com.common.im.listener;

import com.hyphenate.EMChatRoomChangeListener;

public class ChatRoomChangeAdapter implements EMChatRoomChangeListener {
    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    @Override
    public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
    }
}
