/*
 * Renders one DklEntity row: avatar, optional status image, title, host, description and count
 * text, and reports taps on the row. The delegate holds a single listener set from outside. Each
 * bind copies that listener and the bound entity into the holder, whose click handler forwards the
 * entity. Because the holder reads both at click time, a tap on a holder that was never bound does
 * nothing.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 单客聊（聊球）
 *
 */
public class VipChannelDklChatDelegate extends AdapterDelegate<VIPChannelIndexInfo.DklEntity, VipChannelDklChatDelegate.DklChatViewHolder> {
    /**
     * Shared by every holder this delegate binds; null means taps are ignored.
     */
    private DklChatListener listener;

    public void setListener(DklChatListener listener) {
        this.listener = listener;
    }

    @Override
    public DklChatViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_dk_chat, group, false);
        return new DklChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, VIPChannelIndexInfo.DklEntity item, RecyclerView.Adapter adapter, DklChatViewHolder viewHolder, int viewType) {
        // bg_default_header_small is passed to the loader as the default image for the avatar.
        ImageLoader.display(item.getImg(), viewHolder.icon, R.drawable.bg_default_header_small);
        // 状态图为空时隐藏
        if (TextUtils.isEmpty(item.getStatusImg())) {
            viewHolder.statusIcon.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled holder may still carry GONE
            // from an earlier item.
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
            ImageLoader.display2(item.getStatusImg(), viewHolder.statusIcon);
        }

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.hostView.setText(item.getHost());
        viewHolder.descView.setText(item.getDesc());
        viewHolder.countView.setText(item.getCountStr());

        // Copied on every bind so a recycled holder reports the item it now shows, not an earlier
        // one, and picks up a listener set after the holder was created.
        viewHolder.listener = listener;
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof VIPChannelIndexInfo.DklEntity;
    }

    /**
     * Looks up the row views once at creation; the whole row is the click target.
     */
    static class DklChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView icon;
        private ImageView statusIcon;
        private TextView titleView, descView, hostView, countView;
        private VIPChannelIndexInfo.DklEntity entity;
        private DklChatListener listener;

        public DklChatViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = (CircleImageView) itemView.findViewById(R.id.img_iv);
            statusIcon = (ImageView) itemView.findViewById(R.id.status_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            hostView = (TextView) itemView.findViewById(R.id.host_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
            countView = (TextView) itemView.findViewById(R.id.count_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both are null until the first bind, so taps before binding never reach the listener.
            if (listener != null && entity != null)
                listener.onItemClick(entity);
        }
    }

    /**
     * Callback for a tapped row, given the entity bound to that row.
     */
    public interface DklChatListener {
        void onItemClick(VIPChannelIndexInfo.DklEntity entity);
    }
}
