/*
 * Hosts a list of recharge options as one outer row that holds a nested two-column RecyclerView.
 * The outer delegate creates that RecyclerView in code. Each RechargeListViewHolder sets up the
 * grid, the spacing and a LoadMoreDelegationAdapter holding a RechargeDelegate whose taps come
 * back to the holder. The holder forwards those taps to whatever listener the outer delegate last
 * copied onto it during binding.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * Recharge options shown as a two-column grid inside a nested RecyclerView.
 */
public class RechargeListDelegate extends AdapterDelegate<List<HomeVipIndexInfo.RechargeEntity>, RechargeListDelegate.RechargeListViewHolder> {
    private RechargeClickListener listener;

    public void setListener(RechargeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RechargeListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        // The width matches the parent and the height wraps the grid's content, so the row grows
        // with the number of recharge options.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RechargeListViewHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<HomeVipIndexInfo.RechargeEntity> model, RecyclerView.Adapter adapter, RechargeListViewHolder holder, int position) {
        holder.bindItems(model);
        // Copied on every bind, so calling setListener on the delegate reaches existing holders
        // only when they are bound again.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any List matches, whatever its element type, so this delegate claims every list placed
        // in the outer adapter.
        return item instanceof List;
    }


    static class RechargeListViewHolder extends RecyclerView.ViewHolder implements RechargeClickListener {

        private LoadMoreDelegationAdapter adapter;
        private List<HomeVipIndexInfo.RechargeEntity> items;

        private RechargeClickListener listener;

        public RechargeListViewHolder(@NonNull RecyclerView itemView) {
            super(itemView);

            Context context = itemView.getContext();

            int dp12 = DensityUtil.dip2px(context, 12);
            int dp15 = DensityUtil.dip2px(context, 15);
            // Padding uses DensityUtil.dip2px of 12 for the left and right sides and of 15 for the
            // top and bottom.
            itemView.setPadding(dp12, dp15, dp12, dp15);


            // The column count feeds both the spacing decoration and the GridLayoutManager, so
            // changing it here keeps the two in step.
            int sizeGrid = 2;
            int spaGrid = DensityUtil.dip2px(context, 10);
            GridSpacingItemDecoration spacingDecoration = new GridSpacingItemDecoration(sizeGrid, spaGrid, false);
            itemView.addItemDecoration(spacingDecoration);


            itemView.setLayoutManager(new GridLayoutManager(context, sizeGrid));

            adapter = new LoadMoreDelegationAdapter(false, null);
            RechargeDelegate rechargeDelegate = new RechargeDelegate();
            // The holder listens to the inner delegate itself, so the inner adapter never needs
            // the outer listener and keeps working when that listener changes.
            rechargeDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(rechargeDelegate);

            itemView.setAdapter(adapter);
        }

        private void bindItems(List<HomeVipIndexInfo.RechargeEntity> items) {
            // The inner adapter is reset only when ListUtils.listsEqual reports a difference from
            // the stored list.
            if (!ListUtils.listsEqual(this.items, items)) {
                this.items = items;
                adapter.setItems(this.items);
            }
        }

        @Override
        public void onRechargeClick(HomeVipIndexInfo.RechargeEntity entity) {
            if (listener != null) {
                listener.onRechargeClick(entity);
            }
        }
    }
}
