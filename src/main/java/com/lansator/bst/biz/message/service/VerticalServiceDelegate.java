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
 * Full row with last message and time; this is the one MessageServiceListFragment registers. It
 * matches the same type as ServiceListDelegate.
 */
public class VerticalServiceDelegate extends AdapterDelegate<MessageChatListInfo.ListEntity, VerticalServiceDelegate.VerticalViewHolder> {
    @Override
    public VerticalViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_service_vertical_list, parent, false);
        return new VerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageChatListInfo.ListEntity item, RecyclerView.Adapter adapter, VerticalViewHolder viewHolder, int i) {
        ImageLoader.display2(item.getAvatar(), viewHolder.iconIv);
        viewHolder.titleTv.setText(item.getNickname());
        // Unread badge: any count above 0 is shown as the number, e.g. 3 shows "3"; 0 or less
        // hides it.
        int msgCount = item.getMsgCount();
        if (msgCount > 0) {
            viewHolder.msgCountTv.setVisibility(View.VISIBLE);
            viewHolder.msgCountTv.setText(String.valueOf(msgCount));
        } else {
            viewHolder.msgCountTv.setVisibility(View.GONE);
        }
        // Time and last message are always set, so recycled rows never keep the previous entry's
        // text.
        viewHolder.timeTv.setText(item.getTime());
        viewHolder.contentTv.setText(item.getLastChatMsg());
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MessageChatListInfo.ListEntity;
    }

    static class VerticalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconIv;
        private TextView msgCountTv;
        private TextView titleTv;
        private TextView timeTv;
        private TextView contentTv;
        private MessageChatListInfo.ListEntity entity;

        public VerticalViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
            msgCountTv = (TextView) itemView.findViewById(R.id.msg_count_tv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
            itemView.setOnClickListener(this);
        }

        /**
         * Starts the chat for the bound entry with "0" as the first argument; does nothing if no
         * entry has been bound.
         */
        @Override
        public void onClick(View v) {
            if (entity != null) {
                v.getContext().startActivity(MessageChatActivity.createIntent(v.getContext(), "0", entity.getUid()));
            }
        }
    }
}
