/*
 * Shows one tab of gift rewards as a refreshable list inside a status view that switches between
 * content, error and a custom empty state. onCreate builds the status view and the API client,
 * onCreateView places the list layout inside that status view, and onLazyLoad wires the adapter
 * before the first request. Pull-to-refresh and the error-state retry both call the same loader.
 * Its callback stops the refresh spinner and picks which state to show from the response.
 */
package com.lansator.bst.biz.product.golden.prize.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 金球奖
 * 礼品奖
 */
public class GoldenTopGiftFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    private ProductServerApi api;

    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;

    /**
     * Key under which the empty view is registered in the status view. The loader passes the same
     * key to showCustomState to bring that view up.
     */
    private static final int emptyCode = 0x11;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_gift_empty, null);
        // Built in onCreate, not in onCreateView, because onCreateView asks this view to host the
        // list layout, so it has to exist first.
        statusLayout = new LoadStatusView.Builder(getContext())
                .setStateView(emptyView, emptyCode)
                .build();
        statusLayout.setOnRetryListener(this);

        api = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view wraps the list layout and returns it, which is why the refresh layout
        // and the list are looked up inside the returned view.
        View contentView = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.list_rv);
        return contentView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The adapter has to exist before loadGifts runs, because the response callback writes
        // items into it.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new GoldenTopGiftItemDelegate());

        recyclerView.setAdapter(adapter);

        loadGifts();
    }

    @Override
    public void onRefresh() {
        loadGifts();
    }

    @Override
    public void onRetry() {
        loadGifts();
    }

    private void loadGifts() {
        api.loadGoldenReward("4",new ResponseCallback<GoldenRewardInfo>(){

            @Override
            public void onResult(ApiResponse<GoldenRewardInfo> response) {
                // The spinner is stopped on success and on error alike, so a pull-to-refresh never
                // stays spinning after the response arrives.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusLayout.showError();
                } else {
                    List<GoldenRewardInfo.GiftEntity> items = response.getData().getGift();
                    // An empty gift list brings up the registered empty view instead of an empty
                    // list. The adapter keeps whatever items it held before, behind that view.
                    if (items.isEmpty()) {
                        statusLayout.showCustomState(emptyCode);
                    } else {
                        adapter.setItems(items);
                        statusLayout.showContent();
                    }

                }
            }
        });
    }
}
