/*
 * Lists products for the chat product picker with single selection and keeps the chosen one for
 * the hosting activity. onCreate prepares the status view and API client, and onCreateView
 * inflates the list inside the status view. initView wires the adapter with a
 * ChatSelectProductItemDelegate, which reports taps back through onProductSelected. loadProducts
 * serves the first load, pull-to-refresh and retry. The activity reads getSelectedItem when its
 * send button is tapped.
 */
package com.lansator.bst.biz.message.chat.product;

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
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 私信-选择产品
 */
public class ChatSelectProductFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ProductSelectListener {

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;

    private ProductServerApi productApi;

    /**
     * Null until a row is tapped. The delegate keeps its own copy for drawing the marker, and this
     * one is the copy the activity reads.
     */
    private ProductListItem selectedItem;

    @Nullable
    public ProductListItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, which inflates the content through it.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        ChatSelectProductItemDelegate itemDelegate = new ChatSelectProductItemDelegate();
        // The fragment receives each tap after the delegate has updated its own selection, so both
        // copies agree.
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        listView.setAdapter(adapter);

        loadProducts();
    }

    @Override
    public void onRefresh() {
        loadProducts();
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    private void loadProducts() {
        Map<String, String> params = new FilterNullMap<>();
        // A fixed product kind filter sent with every request.
        params.put("kind", "10");
        productApi.loadProductListType(params, new ResponseCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiResponse<ProductListTypeModel> response) {
                // Stops the refresh spinner on every outcome, so a pull-to-refresh never keeps
                // spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    List<ProductListItem> list = response.getData().getList();
                    if (list.isEmpty()) {
                        // An empty list goes through the error state with a fixed no-data message
                        // instead of the empty state.
                        stateLayout.showError("暂无相关数据");
                    } else {
                        stateLayout.showContent();
                        // Replacing the items keeps selectedItem, so a product with the same id in
                        // the new list is still drawn as selected.
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onProductSelected(ProductListItem item) {
        this.selectedItem = item;
        // A full redraw lets the previous row lose its marker and the tapped row gain it.
        adapter.notifyDataSetChanged();
    }
}
