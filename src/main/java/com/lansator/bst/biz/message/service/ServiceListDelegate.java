package com.lansator.bst.biz.message.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Compact row: avatar, name and unread badge only. VerticalServiceDelegate matches the same type,
 * so an adapter should register only one of them.
 */
public class ServiceListDelegate extends AdapterDelegate<MessageChatListInfo.ListEntity, ServiceListDelegate.ServiceViewHolder> {
    @Override
    public ServiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_service_list, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageChatListInfo.ListEntity item, RecyclerView.Adapter adapter, ServiceViewHolder viewHolder, int i) {
        ImageLoader.display2(item.getAvatar(), viewHolder.avatarIv);
        viewHolder.nameTv.setText(item.getNickname());
        // Badge shows only for a positive count; zero or negative hides it, and it is reset on
        // each bind for recycled holders.
        int count = item.getMsgCount();
        if (count > 0) {
            viewHolder.msgCountTv.setVisibility(View.VISIBLE);
            viewHolder.msgCountTv.setText(String.valueOf(count));
        } else {
            viewHolder.msgCountTv.setVisibility(View.GONE);
        }
        // Kept so the click handler knows which entry it opens.
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageChatListInfo.ListEntity;
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MessageChatListInfo.ListEntity entity;
        ImageView avatarIv;
        TextView nameTv;
        TextView msgCountTv;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            avatarIv = (ImageView) itemView.findViewById(R.id.avatar_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            msgCountTv = (TextView) itemView.findViewById(R.id.msg_count_tv);
            itemView.setOnClickListener(this);
        }

        /**
         * Opens the chat with this entry's uid, passing "0" as the first argument; rows that were
         * never bound ignore the click.
         */
        @Override
        public void onClick(View v) {
            if (entity != null) {
                v.getContext().startActivity(MessageChatActivity.createIntent(v.getContext(), "0", entity.getUid()));
            }
        }
    }
}
