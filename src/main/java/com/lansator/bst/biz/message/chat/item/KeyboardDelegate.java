/*
 * Renders KeyboardEntity items as tappable titles. Each bind copies the delegate's listener and
 * the entity into the holder, and a tap on the title passes that entity's id to the listener's
 * sendMessage. Because the copy happens per bind, setListener only affects rows bound after it is
 * called.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class KeyboardDelegate extends AdapterDelegate<MessageChatInfo.KeyboardEntity, KeyboardDelegate.KeyboardHolder> {

    private ChatSendListener listener;

    public void setListener(ChatSendListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyboardHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_messge_chat_key, parent, false);
        return new KeyboardHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, MessageChatInfo.KeyboardEntity item, RecyclerView.Adapter adapter, KeyboardHolder holder, int position) {
        holder.titleView.setText(item.getTitle());
        // Both fields are overwritten on every bind, so a recycled holder never reports the
        // previous row's entity.
        holder.listener = listener;
        holder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof MessageChatInfo.KeyboardEntity)
            return true;
        return false;
    }

    static class KeyboardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;

        ChatSendListener listener;
        MessageChatInfo.KeyboardEntity entity;

        public KeyboardHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.key_tv);
            // Only the title view is clickable, not the whole row.
            titleView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing is sent until the holder has been bound with an entity and a listener is
            // set.
            if (entity != null && listener != null) {
                listener.sendMessage(entity.getId());
            }
        }
    }
}
