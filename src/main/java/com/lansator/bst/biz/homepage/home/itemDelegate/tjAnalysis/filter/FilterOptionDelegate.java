/*
 * Shows a filter group whose type is "2" as a heading and a three-column grid of its entries. Each
 * holder builds its nested RecyclerView and delegation adapter once, with FilterKindChildDelegate
 * as the only delegate. Binding then just sets the group's name and entry list. Taps in the grid
 * toggle the selected flags on that group's entries.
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

public class FilterOptionDelegate extends AdapterDelegate<HomeAnalysisFilterInfo, FilterOptionDelegate.GridFilterHolder> {
    @Override
    public GridFilterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int resId) {
        View view = inflater.inflate(R.layout.item_home_analysis_filter_kind_grid, root, false);
        return new GridFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, HomeAnalysisFilterInfo item, RecyclerView.Adapter adapter, final GridFilterHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.equals returns false for a null type, so a group without a type matches
        // neither this delegate nor the type "1" title delegate.
        return item instanceof HomeAnalysisFilterInfo && TextUtils.equals(((HomeAnalysisFilterInfo) item).getType(), "2");
    }

    static class GridFilterHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        private LoadMoreDelegationAdapter listAdapter;

        public GridFilterHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.name_tv);

            RecyclerView listRv = view.findViewById(R.id.list_rv);
            Context ctx = view.getContext();
            // Layout manager, spacing decoration and adapter are created once per holder and
            // reused when the holder is reused. Doing this in bind would stack another spacing
            // decoration on every rebind.
            listRv.setLayoutManager(new GridLayoutManager(ctx, 3));
            listRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(ctx, 8.0F), false));

            listAdapter = new LoadMoreDelegationAdapter(false, null);
            FilterKindChildDelegate kindDelegate = new FilterKindChildDelegate();
            listAdapter.delegatesManager.addDelegate(kindDelegate);

            listRv.setAdapter(listAdapter);
        }

        public void bind(HomeAnalysisFilterInfo item) {
            nameView.setText(item.getName());
            // Hands the group's entries to the nested adapter, where the child delegate reads and
            // writes each entry's selected flag.
            listAdapter.setItems(item.getList());
        }
    }
}
