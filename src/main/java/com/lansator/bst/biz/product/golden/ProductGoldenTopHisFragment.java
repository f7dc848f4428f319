/*
 * Lists past periods for one group. It loads them through ProductServerApi, then flattens each
 * period into a header row, a TjItemGroup fold row and a spacer inside one delegation adapter. The
 * fold delegate calls onFoldClick, which splices that group's tj items into the list or takes them
 * out. As Refreshable, the fragment lets the parent page pull-to-refresh only while the list is at
 * its top.
 */
package com.lansator.bst.biz.product.golden;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.golden.delegate.GoldenFolderDelegate;
import com.lansator.bst.biz.product.golden.delegate.HistoryTjDelegate;
import com.lansator.bst.biz.product.golden.delegate.ProfitDelegate;
import com.lansator.bst.biz.product.golden.delegate.TjItemGroup;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.star.ProductGoldenTopHisList;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductGoldenTopHisFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, Refreshable, GoldenFolderDelegate.FoldListener {

    private LoadStatusView stateManager;
    private String groupId;
    private RecyclerView list;

    private LoadMoreDelegationAdapter adapter;
    private ProductServerApi api;
    /**
     * The last successful history list. buildItems reads it and each reload replaces it.
     */
    private List<ProductGoldenTopList> groups;

    public static ProductGoldenTopHisFragment newInstance(String groupId) {

        Bundle args = new Bundle();
        // Same key string as GROUP_ID in ProductGoldenTopFragment; onCreate reads it back with an
        // empty default.
        args.putString("group_id", groupId);
        ProductGoldenTopHisFragment fragment = new ProductGoldenTopHisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateManager comes from onCreate, which runs first in the fragment lifecycle.
        View contentView = stateManager.setContentById(R.layout.fragment_list_only);
        list = (RecyclerView) contentView.findViewById(R.id.list_rv);
        list.setBackgroundColor(Color.WHITE);
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        api = new ProductServerApi(getContext());

        if (getArguments() != null) {
            groupId = getArguments().getString("group_id", "");
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row type added in buildItems and onFoldClick must be handled by one of the
        // delegates registered below.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProfitDelegate());
        adapter.delegatesManager.addDelegate(new HistoryTjDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new GoldenFolderDelegate(this));

        list.setAdapter(adapter);

        loadHistory();
    }

    private void loadHistory() {
        FilterNullMap<String, String> params = new FilterNullMap<>();
        // groupId is "" when the fragment had no arguments.
        params.put("groupId", groupId);
        api.loadGoldenTopHistory(params, new ResponseCallback<ProductGoldenTopHisList>() {
            @Override
            public void onResult(ApiResponse<ProductGoldenTopHisList> response) {
                // An API error shows the retryable error view. An empty list reuses the error view
                // with a "暂无数据" message.
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    ProductGoldenTopHisList data = response.getData();
                    groups = data.getList();
                    if (groups.isEmpty()) {
                        stateManager.showError("暂无数据");
                    } else {
                        stateManager.showContent();

                        buildItems();
                    }
                }
            }
        });

    }

    private void buildItems() {
        List<Object> list = new ArrayList<>();
        // The spacer height is 8dp converted to pixels for this device's density, and it is
        // painted with normal_bg.
        int space = DensityUtil.dip2px(getContext(), 8.0F);
        int color = ContextCompat.getColor(getContext(), R.color.normal_bg);
        // Three rows per period: two periods give rows 0 to 5, with fold rows at 2 and 5 before
        // any expansion.
        for (ProductGoldenTopList group : groups) {
            list.add(group);
            list.add(new TjItemGroup(group.getTjs()));
            list.add(new SpaceItemDelegate.SpaceData(space, color));
        }
        // Replaces every row, and the TjItemGroup objects are new, so a reload drops any expanded
        // state.
        adapter.setItems(list);
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list cannot scroll further up, meaning it
        // shows its first row.
        return !list.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void onRetry() {
        loadHistory();
    }

    @Override
    public void refreshData() {
        // Parent-driven refresh simply reloads the whole history.
        loadHistory();
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onFoldClick(int position, TjItemGroup group) {
        // On expand the items are inserted at position. On collapse, position is taken as the fold
        // row's index after those items, so the block starts position - size back. With three
        // items, expanding at 5 fills 5 to 7 and moves the fold row to 8; collapsing with 8
        // removes rows 5 to 7.
        if (group.isExpanded()) {
            adapter.addItems(position, group.getItems());
        } else {
            List<TjListItem> items = group.getItems();
            int index = position - items.size();
            adapter.removeItems(index, items);
        }
    }
}
