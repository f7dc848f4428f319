/*
 * Runnable posted by MessageSendCallback.onSuccess; it passes the stored context, JSON content,
 * SDK message id, recipient, user level and chat room id to ImMessageSender.syncMessageToServer.
 */
package com.lansator.chat;

import android.content.Context;

class SyncRunnable implements Runnable {

    final MessageSendCallback callback;

    SyncRunnable(MessageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        final Context context = callback.context;
        final String msg = callback.content;
        final String id = callback.message.getMsgId();
        ImMessageSender.syncMessageToServer(context, msg, id, callback.toId,  callback.userLevel,callback.chatRoomId);
    }
}
