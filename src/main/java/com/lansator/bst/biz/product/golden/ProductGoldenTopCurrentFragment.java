/*
 * Shows one ProductGoldenTopList as a vertical list: first the list object itself, then each of
 * its tjs entries, then a spacer item. The data may arrive before or after the views exist.
 * setData stores it and fills the adapter only when the view is ready, while setupViews fills it
 * if data was already stored. Either order ends with the list shown once.
 */
package com.lansator.bst.biz.product.golden;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.golden.delegate.HistoryTjDelegate;
import com.lansator.bst.biz.product.golden.delegate.NewTjDelegate;
import com.lansator.bst.biz.product.golden.delegate.ProfitDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.utils.DensityUtil;

/**
 * Des: 当前推荐
 */

public class ProductGoldenTopCurrentFragment extends BaseFragment implements Refreshable {

    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Kept so that data set before setupViews can still be shown once the adapter exists.
     */
    private ProductGoldenTopList data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_only, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.list_rv);
        recyclerView.setBackgroundColor(Color.WHITE);
        return v;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is only created here, so refreshData2 must not run before setupViews; both
        // callers guard for that.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProfitDelegate());
        adapter.delegatesManager.addDelegate(new NewTjDelegate());
        adapter.delegatesManager.addDelegate(new HistoryTjDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);

        if (data != null) {
            refreshData2();
        }
    }

    public void setData(ProductGoldenTopList data) {
        this.data = data;

        if (isViewReady()) {
            refreshData2();
        }
    }

    private void refreshData2() {
        // Clearing first makes each setData call replace the shown items rather than append to
        // them.
        adapter.clearItems();
        adapter.addItem(data);
        adapter.addItems(data.getTjs());
        // Added last so the SpaceData item always follows the tjs entries; its size is 8 converted
        // by DensityUtil.dip2px.
        adapter.addItem(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), 0));
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list is already at its top, so
        // pull-to-refresh is allowed only in that position.
        return !recyclerView.canScrollVertically(-1);
    }
}
