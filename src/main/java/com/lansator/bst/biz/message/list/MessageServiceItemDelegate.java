/*
 * Renders MessageChatListInfo.ListEntity rows in a delegate-based RecyclerView adapter.
 * isForViewType claims any chat entity, and onCreateViewHolder inflates the service item layout
 * into a GroupHolder. onBindViewHolder fills avatar, nickname, remark, unread count and time. It
 * then gives the holder the entity and the current listener, so a tap on the row reports that
 * entity through OnChatItemClickListener.
 */
package com.lansator.bst.biz.message.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MessageServiceItemDelegate extends AdapterDelegate<MessageChatListInfo.ListEntity, MessageServiceItemDelegate.GroupHolder> {

    /**
     * Copied into each holder at bind time, so a listener set later reaches only rows bound after
     * the call.
     */
    private OnChatItemClickListener listener;

    public void setListener(OnChatItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_center_service, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageChatListInfo.ListEntity item, RecyclerView.Adapter adapter, GroupHolder holder, int position) {

        Context context = holder.itemView.getContext();
        ImageLoader.display2(item.getAvatar(), holder.mIconIv);

        holder.mTitleTv.setText(item.getNickname());
        holder.mDescTv.setText(item.getRemark());
        holder.mContentTv.setText("");
        int msgCount = item.getMsgCount();
        // A count of 3 shows "3", while zero or less hides the badge. Both branches set
        // visibility, because a recycled holder keeps the state of its previous row.
        if (msgCount > 0) {
            holder.mMsgCountTv.setVisibility(View.VISIBLE);
            holder.mMsgCountTv.setText(String.valueOf(msgCount));
        } else {
            holder.mMsgCountTv.setVisibility(View.GONE);
        }
        holder.mTimeTv.setText(item.getTime());

        int color;
        // Type "1" rows get main_color on title and remark; every other type, including null, gets
        // text_color_1.
        if (TextUtils.equals(item.getType(), "1")) {
            color = ContextCompat.getColor(context, R.color.main_color);
        } else {
            color = ContextCompat.getColor(context, R.color.text_color_1);
        }

        holder.mTitleTv.setTextColor(color);
        holder.mDescTv.setTextColor(color);

        // Set on every bind so a recycled holder reports the entity it now shows.
        holder.item = item;
        holder.listener = listener;

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageChatListInfo.ListEntity;
    }

    static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.msg_count_tv)
        TextView mMsgCountTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;

        MessageChatListInfo.ListEntity item;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private OnChatItemClickListener listener;

        @Override
        public void onClick(View v) {
            Context context = v.getContext();

            // A tap with no listener set does nothing.
            if (listener != null) {
                listener.onItemClick(item);
            }

        }
    }
}
