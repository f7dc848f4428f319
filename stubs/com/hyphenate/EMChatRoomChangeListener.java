// Stand-in for the Hyphenate (Easemob) IM SDK's EMChatRoomChangeListener: the IM cloud and native libs can't be had here.
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant);
}
