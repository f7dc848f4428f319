/*
 * Fills the five view fields of a task-row holder from its layout, and clears them again. The
 * constructor looks up the icon, claim button, name, progress and prize views by id, and each one
 * must exist and match its declared class. unbind forgets the holder and then nulls every field,
 * and a second call throws.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatTaskListAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private ChatTaskListAdapter.ViewDataHolder target;

    @UiThread
    public ChatTaskListAdapter$ViewDataHolder_ViewBinding(ChatTaskListAdapter.ViewDataHolder target, View source) {
        this.target = target;

        target.chat_task_icon = Utils.findRequiredViewAsType(source, R.id.chat_task_icon, "field 'chat_task_icon'", ImageView.class);
        // state_tv is the claim button, which later carries the task id tag and the click listener
        // set while binding.
        target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
        target.chat_task_name_tv = Utils.findRequiredViewAsType(source, R.id.chat_task_name_tv, "field 'chat_task_name_tv'", TextView.class);
        target.task_count_tv = Utils.findRequiredViewAsType(source, R.id.task_count_tv, "field 'task_count_tv'", TextView.class);
        target.prize_tv = Utils.findRequiredViewAsType(source, R.id.prize_tv, "field 'prize_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTaskListAdapter.ViewDataHolder target = this.target;
        // Clearing the reference right after this check is what makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chat_task_icon = null;
        target.state_tv = null;
        target.chat_task_name_tv = null;
        target.task_count_tv = null;
        target.prize_tv = null;
    }
}
