/*
 * Renders a module header row from any ModuleEntity: its title, plus its description only when one
 * is present.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 模块头（模块标题及描述）
 *
 */
public class VipChannelModuleTitleDelegate extends AdapterDelegate<VIPChannelIndexInfo.ModuleEntity, VipChannelModuleTitleDelegate.ModuleTitleViewHolder> {
    @Override
    public ModuleTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup group, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_module_title, group, false);
        return new ModuleTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, VIPChannelIndexInfo.ModuleEntity item, RecyclerView.Adapter adapter, ModuleTitleViewHolder viewHolder, int viewType) {
        // The title is always set; unlike the module delegates, this one never reads the entity's
        // list.
        viewHolder.titleView.setText(item.getTitle());
        // Visibility is reset in both branches because a recycled holder can carry GONE from an
        // earlier header that had no description.
        if (TextUtils.isEmpty(item.getDesc())) {
            viewHolder.descView.setVisibility(View.GONE);
        } else {
            viewHolder.descView.setVisibility(View.VISIBLE);
            viewHolder.descView.setText(item.getDesc());
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Accepts every ModuleEntity, whatever its list holds or whether that list is empty, so it
        // also matches entities the Dkl and help module delegates accept.
        return data instanceof VIPChannelIndexInfo.ModuleEntity;
    }

    /**
     * The views are looked up once at creation and reused across binds.
     */
    static class ModuleTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, descView;

        public ModuleTitleViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }
}
