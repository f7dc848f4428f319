/*
 * Renders ChatOperationItem entries as icon-and-title menu cells in a delegation adapter and
 * forwards taps to one optional listener. Binding loads the icon, sets the title and attaches a
 * click handler that captures the bound item, so the listener gets the item of the tapped row.
 * With no listener set, taps do nothing.
 */
package com.lansator.bst.biz.message.chat.menu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.message.ChatOperationItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 聊天菜单
 */
public class ChatMenuDelegate extends AdapterDelegate<ChatOperationItem, ChatMenuDelegate.MenuHolder> {

    /**
     * Holds one listener; each set call replaces it. The click handler reads the field when
     * tapped, so setting it after binding still takes effect.
     */
    private OnMenuClickListener listener;

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MenuHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_message_chat_menu, parent, false);
        return new MenuHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, @NonNull final ChatOperationItem item, final RecyclerView.Adapter adapter, MenuHolder holder, int position) {
        ImageLoader.display(item.getIcon(), holder.iconIv, 0);
        holder.titleTv.setText(item.getTitle());

        // Reattached on every bind so a recycled cell reports its current item, not an earlier
        // one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ChatOperationItem in the adapter's list.
        return item instanceof ChatOperationItem;
    }

    /**
     * Views are found once per holder and reused on each bind, so no lookup is needed while
     * scrolling.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {

        private ImageView iconIv;
        private TextView titleTv;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Receives the operation item of the tapped menu cell.
     */
    public interface OnMenuClickListener {
        void onMenuClick(ChatOperationItem item);
    }
}
