/*
 * Lays out the entries of a VipWorldIndexInfo.PrivilegesEntity as a grid of at most five columns
 * inside one row. Each outer holder owns an inner adapter whose PrivilegeItemDelegate reports to
 * the holder itself. A tap therefore flows from the item delegate to the holder and then to the
 * listener set on this delegate. The inner RecyclerView gets its layout manager and adapter only
 * when updateItems sees a new non-null list.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

/**
 * <b>功能描述：</b>尊享特权列表 <br />
 * <p>
 */
public class PrivilegeListDelegate extends AdapterDelegate<VipWorldIndexInfo.PrivilegesEntity, PrivilegeListDelegate.PrivilegeListViewHolder> {

    private PrivilegeClickListener listener;

    public void setListener(PrivilegeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PrivilegeListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_module_list, parent, false);

        return new PrivilegeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.PrivilegesEntity item, RecyclerView.Adapter adapter, PrivilegeListViewHolder holder, int position) {
        holder.updateItems(item.getList());
        // The holder reads the listener at click time, so setting it after updateItems still
        // covers taps on the entries just bound.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.PrivilegesEntity;
    }

    static class PrivilegeListViewHolder extends RecyclerView.ViewHolder implements PrivilegeClickListener {
        RecyclerView listView;
        List<VipWorldPrivilegeItem> items;

        PrivilegeClickListener listener;
        LoadMoreDelegationAdapter adapter;

        PrivilegeListViewHolder(View itemView) {
            super(itemView);

            listView = itemView.findViewById(R.id.list_rv);
            adapter = new LoadMoreDelegationAdapter(false, null);
            PrivilegeItemDelegate delegate = new PrivilegeItemDelegate();
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);
        }

        void updateItems(List<VipWorldPrivilegeItem> items) {
            // A null list leaves whatever was shown before, and a list that ListUtils.listsEqual
            // reports equal skips the relayout.
            if (items != null && !ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                // Columns equal the entry count capped at five. For example, 3 entries give 3
                // columns in one row and 8 give 5 columns over two rows. An empty list gives 0,
                // which the next line raises to 1.
                int spanCount = items.size() <= 5 ? items.size() : 5;
                // GridLayoutManager needs at least one span
                spanCount = Math.max(1, spanCount);
                Context context = itemView.getContext();
                // A new GridLayoutManager is built on each change because the span count depends
                // on the list size.
                listView.setLayoutManager(new GridLayoutManager(context, spanCount));
                listView.setAdapter(adapter);
                adapter.setItems(this.items);
            }
        }

        @Override
        public void onPrivilegeClick(VipWorldPrivilegeItem item, View clickView) {
            if (listener != null) {
                listener.onPrivilegeClick(item, clickView);
            }
        }
    }
}
