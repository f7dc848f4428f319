/*
 * Defines the contract between the chat room presenter and its view: the presenter syncs messages
 * to the server, sends heartbeats and is detached, and the view shows room detail, scores, errors,
 * messages and red packet tips.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.message.dk.DkChatDetailInfo;

public interface MessageDkChatContract {

    interface ChatPresenter extends BasePresenter {

        /**
         * 同步消息到服务器
         *
         * @param msgId 消息id
         * @param msg   消息内容
         */
        void syncMessage(String msgId, String msg);

        /**
         * Must be called when the view goes away, since the presenter holds an EventBus
         * registration and a message listener.
         */
        void onDetach();

        /**
         * 发送心跳
         */
        void sendHeartbeat();
    }

    interface ChatView extends BaseView<ChatPresenter> {

        /**
         * 显示房间详情
         * @param info 房间详情
         */
        void showRoomDetail(DkChatDetailInfo info);

        /**
         * 显示比分
         */
        void showScore(CharSequence score);

        /**
         * 展示错误信息
         */
        void showError(String msg);

        /**
         * 显示消息
         * @param msg 消息内容
         */
        void showMessage(String groupId, String msg);

        /**
         * The presenter uses this context to build its API clients and to look up the current
         * user.
         */
        Context getContext();

        void showRedPacketTip();
    }
}
