/*
 * Renders each ChatTaskListModel as a task row: icon, name, prize, progress count and a claim
 * button whose label and selected state follow the task status. Only rows in status 1 get the
 * shared click listener, which reads the task id from the button's tag.
 */
package com.lansator.bst.biz.product.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bstapplib.R;

import java.util.List;

public class ChatTaskListAdapter extends AdapterDelegate<ChatTaskListModel, ChatTaskListAdapter.ViewDataHolder> {

    Context context;

    /**
     * Supplied by the fragment and attached only to claim buttons of claimable tasks.
     */
    View.OnClickListener clickListener;

    public ChatTaskListAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_task_list, parent, false);
        return new ViewDataHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ChatTaskListModel;
    }

    @Override
    public void onBindViewHolder(List<?> items, ChatTaskListModel item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        // Glide loads the icon into the view with a cross-fade, using the context passed in.
        Glide.with(context).load(item.getIcon()).crossFade().into(holder.chat_task_icon);
        holder.chat_task_name_tv.setText(item.getName());
        holder.prize_tv.setText(item.getPrize());
        // Only status 1 (claimable) leaves the button selected.
        holder.state_tv.setSelected(item.getStatus() == 1);
        // Progress is shown as current over total, for example 3 of 5 gives "3/5".
        holder.task_count_tv.setText(item.getCur() + "/" + item.getCount());
        // The fragment's onClick reads this tag back as the task id, but only when it is an
        // Integer.
        holder.state_tv.setTag(item.getId());
        // Recycled rows may carry a listener from an earlier claimable item, so it is reset on
        // every bind.
        holder.state_tv.setOnClickListener(null);
        // Status 0 shows "unfinished", 1 shows "claim" and 2 shows "claimed". Any other value
        // leaves the text from the view's previous binding.
        if (item.getStatus() == 0) {
            holder.state_tv.setText("未完成");
        } else if (item.getStatus() == 1) {
            holder.state_tv.setText("领取");
            // The listener is cleared above for other statuses, so only claimable tasks send
            // clicks.
            holder.state_tv.setOnClickListener(clickListener);
        } else if (item.getStatus() == 2) {
            holder.state_tv.setText("已领取");
        }
    }

    /**
     * Holder whose five views are assigned by ButterKnife.bind through the generated binding
     * class.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_task_icon)
        ImageView chat_task_icon;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.chat_task_name_tv)
        TextView chat_task_name_tv;
        @BindView(R.id.task_count_tv)
        TextView task_count_tv;
        @BindView(R.id.prize_tv)
        TextView prize_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
