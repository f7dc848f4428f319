/*
 * Shows a filter group whose type is "1" as a heading, with its entries in a three-column grid
 * rendered by ListEntityOrderDelegate. Each holder creates its nested RecyclerView, adapter and
 * delegate once. Every bind first gives the whole group to that delegate, then sets the heading
 * and passes the group's entries to the adapter.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class FilterTitleDelegate extends AdapterDelegate<HomeAnalysisFilterInfo, FilterTitleDelegate.OrderFilterHolder> {
    @Override
    public OrderFilterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int resId) {
        View view = inflater.inflate(R.layout.item_home_analysis_filter_order, root, false);
        return new OrderFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, HomeAnalysisFilterInfo item, RecyclerView.Adapter adapter, final OrderFilterHolder holder, int position) {
        holder.bind(item);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A null type makes TextUtils.equals false, so untyped groups are not claimed here.
        return item instanceof HomeAnalysisFilterInfo && TextUtils.equals(((HomeAnalysisFilterInfo) item).getType(), "1");
    }

    static class OrderFilterHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RecyclerView orderRv;

        private LoadMoreDelegationAdapter adapter;

        /**
         * This delegate is kept in a field, unlike the one in FilterOptionDelegate, because bind
         * has to pass it the current group.
         */
        private ListEntityOrderDelegate orderListener;

        public OrderFilterHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.name_tv);
            orderRv = view.findViewById(R.id.order_rv);

            Context ctx = view.getContext();
            // The grid is set up once per holder. Adding the spacing decoration in bind would add
            // another one on each rebind.
            orderRv.setLayoutManager(new GridLayoutManager(ctx, 3));
            orderRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(ctx, 8.0F), false));

            adapter = new LoadMoreDelegationAdapter(false, null);
            orderListener = new ListEntityOrderDelegate();
            adapter.delegatesManager.addDelegate(orderListener);

            orderRv.setAdapter(adapter);
        }

        public void bind(HomeAnalysisFilterInfo item) {
            // The group is set before the items change, so the delegate is not left holding the
            // group this holder showed before it was reused.
            orderListener.setFilterInfo(item);

            nameView.setText(item.getName());
            adapter.setItems(item.getList());
        }
    }
}
