/*
 * Renders one HelpItem as an icon and title row and decides what a tap does. Bind stores the item
 * in the holder, and the click handler reads it back. If the item has a URL, the handler opens it;
 * otherwise, for the help service entry, it starts the chat screen; otherwise it does nothing.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * vip帮助选项
 *
 */
public class VipChannelHelpItemDelegate extends AdapterDelegate<VIPChannelIndexInfo.HelpItem, VipChannelHelpItemDelegate.HelpItemViewHolder> {
    @Override
    public HelpItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_help_options, group, false);
        return new HelpItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, VIPChannelIndexInfo.HelpItem item, RecyclerView.Adapter adapter, HelpItemViewHolder viewHolder, int viewType) {
        // shape_solid_gray is passed to the loader as the default image for the icon.
        ImageLoader.display(item.getImg(), viewHolder.iconView, R.drawable.shape_solid_gray);
        viewHolder.titleView.setText(item.getTitle());

        // Kept on the holder so the click handler acts on the item now shown after recycling.
        viewHolder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof VIPChannelIndexInfo.HelpItem;
    }

    static class HelpItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView titleView;

        private VIPChannelIndexInfo.HelpItem item;

        public HelpItemViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is null until the first bind, so taps on an unbound row are ignored.
            if (item != null) {
                Context context = v.getContext();
                // A non-empty URL takes priority over the id, so an entry with both a URL and the
                // service id opens the URL.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    IntentUtils.openUrl(context, item.getUrl());
                } else {
                    // 没有链接时，id为1的一项进入聊天页面
                    if (TextUtils.equals(item.getId(), VIPChannelIndexInfo.HELP_SERVICE)) {
                        // The intent carries no extras; only the target activity is set.
                        Intent intent = new Intent(context, MessageChatActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

}
