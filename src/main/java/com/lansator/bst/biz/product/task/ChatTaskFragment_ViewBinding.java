/*
 * Assigns the fragment's recycler view and emoji text view from its inflated layout, throwing if
 * either id is missing or has another class. unbind nulls both fields and can run only once.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatTaskFragment_ViewBinding implements Unbinder {
    private ChatTaskFragment target;

    @UiThread
    public ChatTaskFragment_ViewBinding(ChatTaskFragment target, View source) {
        this.target = target;

        target.mChatTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_task_recycler_view, "field 'mChatTaskRecyclerView'", RecyclerView.class);
        target.emoji_tv = Utils.findRequiredViewAsType(source, R.id.emoji_tv, "field 'emoji_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTaskFragment target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails here instead of
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatTaskRecyclerView = null;
        target.emoji_tv = null;
    }
}
