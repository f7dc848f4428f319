/*
 * Shows a single, non-paginated list of product items loaded from ProductServerApi with the fixed
 * argument "9", inside a LoadStatusView that switches between error, empty and content states.
 * onCreate builds the status view and the api. onCreateView wraps the layout in the status view,
 * and onViewCreated finds the RecyclerView. setupViews needs that RecyclerView; it configures the
 * adapter and starts the first load. Retry and refresh both repeat the same full load, and the api
 * is disposed each time the view is destroyed.
 */
package com.lansator.bst.biz.user.suggest;

import android.os.Bundle;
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
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class UserSuggestFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable {

    private LoadStatusView statusHelper;

    private LoadMoreDelegationAdapter adapter;

    private RecyclerView recyclerView;

    private boolean loaded = false;

    private ProductServerApi api;

    /**
     * Each call replaces the adapter's items with the whole returned list instead of appending to
     * it, so repeated retries or refreshes never duplicate rows.
     */
    private void loadData() {
        api.loadProductList("9", new ResponseCallback<ProductListInfo>() {
            @Override
            public void onResult(ApiResponse<ProductListInfo> response) {
                if (response.hasError()) {
                    statusHelper.showError();
                } else {
                    ProductListInfo info = response.getData();
                    // An empty list returns before setItems, so the adapter keeps the items from
                    // any earlier load while the empty text is shown.
                    if (info.getList().size() == 0) {
                        statusHelper.showEmptyWithText("暂无相关数据");
                        return;
                    }
                    adapter.setItems(info.getList());
                    statusHelper.showContent();
                }
            }
        });
    }

    @Override
    public void setupViews() {
        super.setupViews();

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build());
        recyclerView.setAdapter(adapter);

        loaded = true;
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list cannot scroll further up, so
        // pull-to-refresh is offered only when the list is at its top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status view is built in onCreate because onCreateView needs it to wrap the layout.
        // Registering this fragment routes the status view's retry to onRetry.
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        api = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status wrapper is returned instead of the raw layout, so onViewCreated looks up the
        // RecyclerView inside that wrapper.
        return statusHelper.setContentById(R.layout.fragment_user_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // api is created once in onCreate and outlives the view, so disposeAll runs on the same
        // instance each time the view is destroyed and recreated.
        api.disposeAll();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void stopRefreshing() {

    }
}
