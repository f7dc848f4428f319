/*
 * Renders each group chat entry in the message center's horizontal strip and passes taps to a
 * group click listener. onBindViewHolder fills the icon, title, description, participant count and
 * unread badge, then stores the entity and the listener on the holder, whose own click handler
 * reports that entity. Every MessageGroupListInfo.ListEntity item is claimed by this delegate.
 */
package com.lansator.bst.biz.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MessageCenterGroupID extends AdapterDelegate<MessageGroupListInfo.ListEntity, MessageCenterGroupID.GroupHolder> {

    private MessageListContract.OnGroupItemClickListener listener;

    /**
     * Set this before items are bound: the listener is copied into each holder at bind time, so
     * holders bound earlier keep the one they were given.
     */
    public void setListener(MessageListContract.OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_message_center_header_group, parent, false);
        return new GroupHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageGroupListInfo.ListEntity entity, RecyclerView.Adapter adapter, GroupHolder viewHolder, int position) {
        ImageLoader.displayTransformed(entity.getIcon(), viewHolder.mImgIv, 2, R.drawable.shape_solid_gray);
        viewHolder.mTitleTv.setText(entity.getTitle());
        viewHolder.mDescTv.setText(entity.getDesc());
        viewHolder.mNumTv.setText(String.format("%s人参与", entity.getNum()));

        int msgCount = entity.getNewMsgCount();
        // The badge shows the count up to 99 and "99+" above that: 5 shows "5" and 120 shows
        // "99+"; zero or a negative count hides it.
        if (msgCount > 0) {
            viewHolder.mMsgCountTv.setVisibility(View.VISIBLE);
            String s = String.valueOf(msgCount);
            if (msgCount > 99) {
                s = "99+";
            }
            viewHolder.mMsgCountTv.setText(s);
        } else {
            viewHolder.mMsgCountTv.setVisibility(View.GONE);
        }
        // Stored on every bind, so a recycled holder reports the entity it now shows rather than
        // the one it showed before.
        viewHolder.group = entity;
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MessageGroupListInfo.ListEntity;
    }

    static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.num_tv)
        TextView mNumTv;
        @BindView(R.id.msg_count_tv)
        TextView mMsgCountTv;

        MessageGroupListInfo.ListEntity group;
        MessageListContract.OnGroupItemClickListener listener;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps that come before the first bind, or while no listener is set, are ignored.
            if (group != null && listener != null) {
                listener.onItemClick(group);
            }
        }
    }

}
