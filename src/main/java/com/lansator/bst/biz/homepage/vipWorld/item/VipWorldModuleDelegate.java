/*
 * Shows a VipWorldIndexInfo.ColumnEntity as a horizontally scrolling strip of column tiles. Each
 * ModuleHolder owns a nested RecyclerView whose own adapter draws tiles with
 * VipWorldColumnItemDelegate2. A tile tap goes from the tile holder to the ModuleHolder, which is
 * registered as the inner delegate's listener, and then to the listener set on this delegate. That
 * listener is copied into the holder on each bind. setItems reloads the strip only for a non-null
 * list that differs from the one already shown.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class VipWorldModuleDelegate extends AdapterDelegate<VipWorldIndexInfo.ColumnEntity, VipWorldModuleDelegate.ModuleHolder> {

    private ColumnClickListener listener;

    public void setListener(ColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ModuleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_module_list, parent, false);
        return new ModuleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldIndexInfo.ColumnEntity item, RecyclerView.Adapter adapter, ModuleHolder holder, int position) {
        // getList may be null; setItems then keeps the strip's previous contents.
        holder.setItems(item.getList());
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof VipWorldIndexInfo.ColumnEntity;
    }

    static class ModuleHolder extends RecyclerView.ViewHolder implements ColumnClickListener {
        RecyclerView listRv;

        LoadMoreDelegationAdapter adapter;
        List<VipWorldColumnItem> items;

        private ColumnClickListener listener;

        ModuleHolder(View itemView) {
            super(itemView);
            listRv = (RecyclerView) itemView.findViewById(R.id.list_rv);

            Context context = itemView.getContext();
            // The row background is transparent and the 6 dp side padding is not clipped, so the
            // first and last tiles are inset but scroll through the padding area.
            itemView.setBackgroundColor(Color.TRANSPARENT);
            int padding = AbViewUtil.dip2px(context, 6);
            listRv.setPadding(padding, 0, padding, 0);
            listRv.setClipToPadding(false);

            listRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // One adapter per holder. Its items are cleared before each new list is added.
            adapter = new LoadMoreDelegationAdapter(false, null);
            VipWorldColumnItemDelegate2 delegate = new VipWorldColumnItemDelegate2();
            // The holder itself is the inner listener, so the outer listener can be replaced at
            // bind time without touching the inner delegate.
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);
        }

        void setItems(List<VipWorldColumnItem> items) {
            // A list that ListUtils.listsEqual reports as matching the current one is skipped,
            // which avoids rebuilding the strip when the same module is rebound while scrolling.
            if (items != null && !ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                // The adapter is attached only once a usable list arrives, so the strip stays
                // empty before the first valid bind.
                listRv.setAdapter(adapter);
                // Cleared first, so a recycled holder shows only the new list's icons.
                adapter.clearItems();
                adapter.addItems(this.items);
            }
        }

        @Override
        public void onColumnClick(VipWorldColumnItem item) {
            // With no outer listener set, tile taps stop here.
            if (listener != null) {
                listener.onColumnClick(item);
            }
        }
    }

    /**
     * Receives the tapped tile's item; implemented by ModuleHolder to relay taps outward.
     */
    public interface ColumnClickListener {
        void onColumnClick(VipWorldColumnItem item);
    }
}
