/*
 * Declares the two sides of the live-room chat screen. A presenter is started, fed each incoming
 * MessageData and detached. A view is driven by that presenter to add, append, replace or clear
 * messages, toggle a loading indicator and show red packet grab outcomes.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public interface ChatContract {

    interface ChatPresenter extends BasePresenter{
        void onStart();
        void onMessage(MessageData messageData);
        void onDetach();
    }

    interface ChatView extends BaseView<ChatPresenter>{
        Context getContext();
        void addMessage(MessageData messageData);
        void appendMessages(List<MessageData> messageBeans, boolean isHistory);
        void setMessages(List messageBeans);
        void clearMessages();
        void showLoading();
        void hideLoading();
        void onGrabRedPacket(boolean success, ExtData chatRed, DkGrabRedResult result);

        void showRedPacketResult(DkGrabRedResult.DataEntity dataEntity);
    }
}
