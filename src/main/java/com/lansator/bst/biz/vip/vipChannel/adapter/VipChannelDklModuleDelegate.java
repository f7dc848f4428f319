/*
 * Renders a DklEntity module as one list item: a header with icon, title and description, and a
 * nested vertical list of its entries drawn by VipChannelDklChatDelegate. Each holder builds its
 * own inner adapter and delegate, registers itself as that delegate's listener, and forwards every
 * row tap to the listener this outer delegate holds. The outer listener is copied into the holder
 * on each bind. The header and inner list are refreshed only when a different module object
 * arrives.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 聊球模块
 *
 */
public class VipChannelDklModuleDelegate extends AdapterDelegate<VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.DklEntity>,
        VipChannelDklModuleDelegate.DklModuleViewHolder> {
    /**
     * Given to each holder on bind; receives taps from rows of the nested list.
     */
    private VipChannelDklChatDelegate.DklChatListener listener;

    public void setListener(VipChannelDklChatDelegate.DklChatListener listener) {
        this.listener = listener;
    }

    @Override
    public DklModuleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_dkl, group, false);
        return new DklModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.DklEntity> item, RecyclerView.Adapter adapter, DklModuleViewHolder viewHolder, int viewType) {
        viewHolder.bind(item);

        // Set on every bind, even when bind skipped the refresh, so a listener changed later still
        // reaches recycled holders.
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // The module type is decided by the first element only: a module with an empty list never
        // matches, and one whose first entry is a DklEntity does.
        return data instanceof VIPChannelIndexInfo.ModuleEntity
                && !((VIPChannelIndexInfo.ModuleEntity) data).getList().isEmpty()
                && ((VIPChannelIndexInfo.ModuleEntity) data).getList().get(0) instanceof VIPChannelIndexInfo.DklEntity;
    }

    static class DklModuleViewHolder extends RecyclerView.ViewHolder implements VipChannelDklChatDelegate.DklChatListener {
        ImageView iconView;
        TextView titleView, descView;
        RecyclerView listView;
        private LoadMoreDelegationAdapter adapter;
        private VipChannelDklChatDelegate.DklChatListener listener;
        private VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.DklEntity> module;

        DklModuleViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.icon_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
            listView = (RecyclerView) itemView.findViewById(R.id.list_rv);

            Context context = itemView.getContext();
            listView.setLayoutManager(new LinearLayoutManager(context));

            // One adapter per holder, so a recycled holder reuses its nested list instead of
            // building a new one on each bind.
            adapter = new LoadMoreDelegationAdapter(false, null);
            VipChannelDklChatDelegate delegate = new VipChannelDklChatDelegate();
            // The holder itself receives the inner taps, so it can change its outer listener on
            // rebinding without touching the inner delegate.
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);
            listView.setAdapter(adapter);
        }

        void bind(VIPChannelIndexInfo.ModuleEntity<VIPChannelIndexInfo.DklEntity> item) {
            // 只有数据对象变化时才重新绑定
            if (this.module != item) {
                this.module = item;

                ImageLoader.display(item.getIcon(), iconView, R.drawable.shape_solid_gray);
                titleView.setText(item.getTitle());
                descView.setText(item.getDesc());

                adapter.setItems(item.getList());
            }
        }

        @Override
        public void onItemClick(VIPChannelIndexInfo.DklEntity entity) {
            // Null until the first bind sets it; in that case the tap is dropped.
            if (listener != null) {
                listener.onItemClick(entity);
            }
        }
    }
}
