/*
 * Callback contract for chat events: a received message with an atOnce flag and player, a sent
 * message, and a reload.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;

public interface ChatListener {

    void onMessageReceived(boolean atOnce, MediaPlayerWrapper player, MessageData messageData);

    void onMessageSent(MessageData data);

    void onReload();
}
