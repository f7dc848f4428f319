/*
 * Adapter delegate that shows each ExpertEntity in a list as one row, with the expert's icon
 * loaded as a circle and the name as text. Taps go to an OnExpertClickListener that the owner sets
 * on the delegate. The delegate hands that listener to each holder when the holder is bound.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 群聊天 在线专家 item delegate
 */

public class ChatGroupExpertItemDelegate extends AdapterDelegate<ChatOnlineExpertsInfo.ExpertEntity, ChatGroupExpertItemDelegate.ExpertHolder> {
    private OnExpertClickListener listener;

    public void setListener(OnExpertClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ChatOnlineExpertsInfo.ExpertEntity;
    }

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        View root = inflater.inflate(R.layout.item_message_chat_group_expert_online, container, false);
        return new ExpertHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, ChatOnlineExpertsInfo.ExpertEntity expert, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        ImageLoader.displayCircle(expert.getIcon(), holder.icon);
        holder.name.setText(expert.getName());
        // Listener and expert are stored on the holder at each bind, so a recycled row reports the
        // expert it currently shows. A listener set after binding only reaches rows bound later.
        holder.listener = listener;
        holder.expert = expert;
    }

    public static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView icon;
        TextView name;

        OnExpertClickListener listener;
        ChatOnlineExpertsInfo.ExpertEntity expert;

        public ExpertHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            name = itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both checks stop a tap on a row that has not been bound yet, or that has no
            // listener, from doing anything.
            if (listener != null && expert != null) {
                listener.onExpertClick(expert);
            }
        }
    }

    public interface OnExpertClickListener {
        void onExpertClick(ChatOnlineExpertsInfo.ExpertEntity expert);
    }

}
