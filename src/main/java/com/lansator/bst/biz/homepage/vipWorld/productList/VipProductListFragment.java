/*
 * Loads and shows a single unpaged list of VIP products for a given path and type. newInstance
 * stores both in the arguments, and onCreate reads them back and builds the status view and api.
 * onCreateView puts the list layout inside the status view, and lazyLoad wires the adapter and
 * makes the first request. Retry and pull to refresh both fetch the whole list again and hand it
 * to the adapter.
 */
package com.lansator.bst.biz.homepage.vipWorld.productList;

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
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.vip.VipProductListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class VipProductListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    private String path ;

    private int type ;

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private VIPAreaApi api;
    private LoadMoreDelegationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateLayout comes from onCreate, which runs first; the returned view is the status
        // wrapper around the list.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        api = new VIPAreaApi(getContext());
        if (getArguments() != null) {
            // These keys must match the ones newInstance writes. With no arguments, path stays
            // null and type stays 0.
            path = getArguments().getString("path");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are disposed with the view, since loadData's callback touches refreshLayout,
        // stateLayout and adapter.
        api.disposeAll();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // No load-more listener is given: the list comes from one request and is never paged.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new VipProductListItemDelegate(getActivity()));
        listView.setAdapter(adapter);
        loadData();
    }

    private void loadData(){
        api.getVipProductList(path, type, new ResponseCallback<VipProductListInfo>() {
            @Override
            public void onResult(ApiResponse<VipProductListInfo> response) {
                // Stops the refresh spinner on every outcome, success or error.
                refreshLayout.setRefreshing(false);
                if (response.hasError()){
                    stateLayout.showError();
                }else{
                    VipProductListInfo productListInfo = response.getData();
                    List<ProductListItem> productList = productListInfo.getList();
                    // An empty list shows the error state with an empty message instead of an
                    // empty list view.
                    if (productList.isEmpty()){
                        stateLayout.showError("");
                        return;
                    }
                    stateLayout.showContent();
                    adapter.setItems(productList);
                }
            }
        });
    }

    public static VipProductListFragment newInstance(String path, int type) {

        Bundle bundle = new Bundle();
        // Keys "type" and "path" are read back in onCreate.
        bundle.putInt("type", type);
        bundle.putString("path", path);
        VipProductListFragment productListFragment = new VipProductListFragment();
        productListFragment.setArguments(bundle);
        return productListFragment;
    }
}
