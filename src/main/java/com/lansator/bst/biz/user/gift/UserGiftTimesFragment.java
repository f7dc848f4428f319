/*
 * Shows the gift-times list in a pull-to-refresh RecyclerView wrapped by a LoadStatusView that
 * switches between error and content. onCreate builds the status view and the API client,
 * onCreateView inflates the list layout through the status view and looks up the refresh layout
 * and list, and onViewReady wires the list and makes the first request. The first load, the retry
 * button and pull-to-refresh all go through loadData, and each successful non-empty result
 * replaces the whole list.
 */
package com.lansator.bst.biz.user.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.user.UserGiftTimesItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 赠送场次
 *
 */
public class UserGiftTimesFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private UserColumnApi api;

    /**
     * A failed request shows the plain error view, and an empty list shows the error view with a
     * no-data message. A non-empty list shows the content and replaces the adapter's items.
     */
    private void loadData() {
        api.loadGiftTimes(new ResponseCallback<List<UserGiftTimesItem>>() {
            @Override
            public void onResult(ApiResponse<List<UserGiftTimesItem>> response) {
                // The refresh spinner is stopped before any branch runs, so it also clears on a
                // failure or an empty result.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    stateView.showError();
                } else {
                    List<UserGiftTimesItem> data = response.getData();

                    if (data.isEmpty()) {
                        stateView.showError("暂无相关数据");
                    } else {
                        stateView.showContent();
                        adapter.setItems(data);
                    }
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        refreshLayout.setOnRefreshListener(this);

        //分割线
        if (getContext() != null) {
            int padding = AbViewUtil.dip2px(getContext(), 16);

            // Top and bottom padding of 16dp with clipToPadding off lets rows scroll through the
            // padded area instead of being cut at its edge.
            recyclerView.setPadding(0, padding, 0, padding);
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), padding, 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new UserGiftTimesDelegate());

        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new LoadStatusView.Builder(getContext())
                .build();
        stateView.setOnRetryListener(this);

        api = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = stateView.setContentById(R.layout.fragment_common_list);

        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = v.findViewById(R.id.list_rv);

        return v;
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
