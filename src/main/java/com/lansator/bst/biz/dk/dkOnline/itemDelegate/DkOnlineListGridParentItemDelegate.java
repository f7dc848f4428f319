/*
 * Shows a DkOnline section that is neither live nor followed as a two-column grid nested in one
 * row. Each holder builds its inner RecyclerView and adapter once. Binding only replaces the inner
 * adapter's items with the section's list, so a recycled row shows the new section's rooms.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnline;

import java.util.List;

/**
 * A run of rooms of one section (neither live nor followed) shown as a two-column grid without a
 * header.
 */
public class DkOnlineListGridParentItemDelegate extends AdapterDelegate<DkOnline, DkOnlineListGridParentItemDelegate.GridHolder> {

    @Override
    public GridHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GridHolder(inflater.inflate(R.layout.item_dk_online_grid_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, DkOnline item, RecyclerView.Adapter adapter, GridHolder holder, int position) {
        holder.adapter.setItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Live and followed sections are rejected here, so this delegate never binds them.
        return item instanceof DkOnline && !((DkOnline) item).isLive() && !((DkOnline) item).isFocus();
    }

    static class GridHolder extends RecyclerView.ViewHolder {
        /**
         * Built with false and no LoadMoreListener, unlike the paged lists that pass true and a
         * listener, so the inner grid is given nothing to page.
         */
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);

        GridHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // The grid layout's title and more views stay hidden for this header-less section.
            itemView.findViewById(R.id.title_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.more_tv).setVisibility(View.GONE);
            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            adapter.delegatesManager.addDelegate(new DkOnlineHistoryListGridItemDelegate(context));
            recyclerView.setAdapter(adapter);
        }
    }
}
