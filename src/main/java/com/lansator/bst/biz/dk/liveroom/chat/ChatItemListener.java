/*
 * Callbacks a chat list item raises toward its host: a tap on a message, on an audio button or a
 * video layout, and an action on a message.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.view.View;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.sportsapp.model.socket.MessageData;

public interface ChatItemListener {
    void onMessageClick(View v,MessageData data);

    void onAudioClick(NormalAudioPlayButton playButton);

    void onVideoClick(VideoPlayLayout videoPlayLayout);

    void onMessageAction(MessageData data);
}
