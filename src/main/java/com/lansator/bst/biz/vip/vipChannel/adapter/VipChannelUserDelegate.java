/*
 * Renders the user header row with avatar, name, the non-VIP tips text and an open button. The
 * delegate holds one listener. Each bind installs a new click handler on the button that reads
 * that listener when tapped, so a listener set after binding still receives the tap.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
 * vip用户信息UI（头像、用户名及开通提示）
 *
 */
public class VipChannelUserDelegate extends AdapterDelegate<VIPChannelIndexInfo.UserEntity, VipChannelUserDelegate.UserViewHolder> {
    /**
     * When null, the open button does nothing.
     */
    private UserClickListener listener;

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_user, group, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, VIPChannelIndexInfo.UserEntity item, RecyclerView.Adapter adapter, UserViewHolder viewHolder, int viewType) {
        // bg_default_header_small is passed to the loader as the avatar's default image.
        ImageLoader.display(item.getIcon(), viewHolder.iconView, R.drawable.bg_default_header_small);
        viewHolder.nameView.setText(item.getName());
        // The name and the non-VIP tips are set straight from the entity, with no empty check or
        // visibility change.
        viewHolder.tipsView.setText(item.getNoVipTips());

        // Replaces any handler from an earlier bind of this holder; the handler ignores which user
        // item was bound and only calls onOpenClick.
        viewHolder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onOpenClick();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof VIPChannelIndexInfo.UserEntity;
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView iconView;
        private TextView nameView, tipsView;
        private ImageView openView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (CircleImageView) itemView.findViewById(R.id.icon_iv);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            tipsView = (TextView) itemView.findViewById(R.id.tips_tv);
            openView = (ImageView) itemView.findViewById(R.id.open_iv);
        }
    }

    /**
     * Callback for a tap on the open button; it takes no arguments.
     */
    public interface UserClickListener {
        void onOpenClick();
    }
}
