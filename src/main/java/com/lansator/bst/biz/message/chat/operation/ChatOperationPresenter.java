/*
 * Contract between the chat operation presenter and its view. The view offers toasts, launching
 * activities for a result and the MessageBuilder callback. onActivityResult passes those results
 * back to the presenter.
 */
package com.lansator.bst.biz.message.chat.operation;

import android.content.Intent;

import com.lansator.bst.biz.message.chat.MessageBuilder;
import com.lansator.bst.model.message.ChatOperationItem;

import java.util.List;

public interface ChatOperationPresenter {
    void start();

    /**
     * The view is handed over here and released through detach.
     */
    void attachView(ChatOperationView view);

    void showOperations(String userId, List<ChatOperationItem> items);

    void detach();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface ChatOperationView {
        void showToast(String gag, String s);

        void startActivityForResult(Intent intent, int refreshGag);

        MessageBuilder.Builder getChatCallback();
    }


}
