/*
 * Lists cheap products in a pull-to-refresh RecyclerView. onCreate creates the load-status view
 * and API. onCreateView inflates the shared list layout through the load-status view. onViewReady
 * sets up the list and starts the first load. Pull-to-refresh and retry both call loadProducts,
 * which shows the error state on failure, the empty state for an empty list, and otherwise
 * replaces the adapter items and shows content.
 */
package com.lansator.bst.biz.product.cheap;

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
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.cheap.ProductCheapProductInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class ProductCheapProductFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {


    private RefreshLayout refreshLayout;
    private RecyclerView listRecycler;

    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView loadingHelper;

    private ProductServerApi productApi;

    private void loadProducts() {
        productApi.loadCheapProducts(new ResponseCallback<ProductCheapProductInfo>() {
            @Override
            public void onResult(ApiResponse<ProductCheapProductInfo> response) {
                // The spinner is stopped before the result is checked, so a failed refresh does
                // not stay spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    List<ProductListItem> list = response.getData().getList();
                    if (list.isEmpty()) {
                        // Unlike the tab loaders, an empty result here shows the empty state, not
                        // an error.
                        loadingHelper.showEmpty();
                    } else {
                        // setItems replaces the items, so a refresh never duplicates rows.
                        adapter.setItems(list);
                        loadingHelper.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);

        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycler.setBackgroundColor(Color.WHITE);
        // With clipToPadding false and 10dp padding at top and bottom, rows scroll through the
        // padding. The first and last rows still get a gap when scrolled to the ends.
        listRecycler.setClipToPadding(false);
        int padding = DensityUtil.dip2px(getContext(), 10.0F);
        listRecycler.setPadding(0, padding, 0, padding);
        adapter = new LoadMoreDelegationAdapter(false, null);
        // This is the only delegate registered, so every item set on this adapter needs to be one
        // it handles.
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        listRecycler.setAdapter(adapter);

        loadProducts();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The load-status view owns the inflated layout, and the refresh and list views are found
        // inside the view it returns.
        View view = loadingHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listRecycler = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        loadProducts();
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

}
