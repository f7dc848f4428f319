/*
 * SDK send callback used by sendToEasemob. On success it dispatches the message to ChatManager and
 * queues the server sync on the main thread; on error it shows the mapped message as a toast.
 */
package com.lansator.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * 消息发送成功后同步到服务器, 失败时提示错误
 */
final class MessageSendCallback implements EMCallBack {

    /**
     * Package-private so SyncRunnable can read these fields when it performs the sync.
     */
    final Context context;
    final EMMessage message;
    final String toId,content,userLevel,chatRoomId;

    MessageSendCallback(EMMessage message, Context context, String content, String toId, String userLevel,String chatRoomId) {
        this.message = message;
        this.context = context;
        this.content = content;
        this.toId = toId;
        this.userLevel = userLevel;
        this.chatRoomId = chatRoomId;
    }

    @Override
    public void onSuccess() {
        LogUtil.logMessage(ImMessageSender.TAG, "message send onSuccess");
        ChatManager.getInstance().dispatchMessage(message);
        // SyncRunnable reads the message id when it runs, after the SDK has reported success.
        new Handler(Looper.getMainLooper()).post(new SyncRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        // The toast is posted to the main looper because this callback comes from the SDK rather
        // than the UI thread.
        final String errorMsg = ImMessageSender.errorMessageFor(i, s);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance(context).show(errorMsg);
            }
        });
    }

    @Override
    public void onProgress(int i, String s) {
        LogUtil.logMessage(ImMessageSender.TAG, "message send onProgress");
    }
}
