/*
 * Shows a newer banner row as a grid of advertisement tiles. For a DkActivity.NewBannerWrapper
 * item, the delegate inflates the row and hands the wrapper's banner list to
 * DkActBannerVH.bindItems. bindItems builds a fresh inner adapter and grid layout whenever that
 * list changes. Until a non-empty list arrives, the inner RecyclerView has no adapter.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

/**
 * 大咖活动新bannerItem的Delegate
 */
public class DkActBannerNewItemDelegate extends AdapterDelegate<DkActivity.NewBannerWrapper, DkActBannerNewItemDelegate.DkActBannerVH> {

    private Context context;

    public DkActBannerNewItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActBannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_new_dk_act_list_banner, parent, false);
        return new DkActBannerVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkActivity.NewBannerWrapper item, RecyclerView.Adapter data, DkActBannerVH holder, int position) {
        holder.bindItems(item.getBanner());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DkActivity.NewBannerWrapper;
    }

    static class DkActBannerVH extends RecyclerView.ViewHolder {


        @BindView(R.id.banner_recycler_view)
        RecyclerView banner_recycler_view;
        LoadMoreDelegationAdapter adapter;

        private List<AdvertiseItem> items;
        /**
         * Kept so bindItems can build the child delegate and layout manager after construction.
         */
        Context context;

        public DkActBannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        public void bindItems(List<AdvertiseItem> banner_items) {
            // Null, empty or unchanged lists leave the current grid as it is, so an empty update
            // does not clear earlier tiles.
            if (banner_items != null && banner_items.size() > 0 && !ListUtils.listsEqual(banner_items, this.items)) {
                this.items = banner_items;
                adapter = new LoadMoreDelegationAdapter(false, null);
                // 每行最多3列
                int spanCount = items.size();
                if (spanCount > 3) {
                    spanCount = 3;
                }
                adapter.delegatesManager.addDelegate(new DkActBannerChildItemDelegate(context));
                // A new layout manager and adapter replace the old ones on each change, since the
                // column count depends on the list size.
                banner_recycler_view.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
                banner_recycler_view.setAdapter(adapter);
                adapter.setItems(items);
            }
        }
    }
}
