/*
 * Renders a vip-world service section: a title above a two-column grid of VipWorldServiceItem
 * cells drawn by VipWorldServiceItemDelegate. Each holder builds its spacing decoration and inner
 * adapter once. On bind the title is set, and updateItems attaches a layout manager and the
 * adapter and passes on the list only when it is non-null and differs from the one shown. Service
 * cells report no clicks back through this delegate.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldServiceItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * <b>功能描述：</b>尊享服务 <br />
 * <p>
 */
public class ServiceDelegate extends AdapterDelegate<VipWorldIndexInfo.ServiceEntity, ServiceDelegate.ServiceViewHolder> {
    @Override
    public ServiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_module_title_service, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.ServiceEntity item, RecyclerView.Adapter adapter, ServiceViewHolder holder, int position) {
        holder.titleView.setText(item.getTitle());
        holder.updateItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.ServiceEntity;
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView listView;
        List<VipWorldServiceItem> items;
        LoadMoreDelegationAdapter adapter;

        ServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            listView = itemView.findViewById(R.id.list_rv);
            Context context = itemView.getContext();
            // Added in the constructor rather than on bind, so recycled holders do not pile up
            // spacing decorations.
            listView.addItemDecoration(new GridSpacingItemDecoration(0, AbViewUtil.dip2px(context, 16), true));
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new VipWorldServiceItemDelegate());
        }

        void updateItems(List<VipWorldServiceItem> items) {
            // A null list keeps the previous cells, and a list reported equal skips the relayout.
            if (items != null && !ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                Context context = itemView.getContext();
                // Fixed at two columns, so 5 services fill three rows, with the last service alone
                // in its row.
                listView.setLayoutManager(new GridLayoutManager(context, 2));
                listView.setAdapter(adapter);
                adapter.setItems(this.items);
            }
        }
    }
}
