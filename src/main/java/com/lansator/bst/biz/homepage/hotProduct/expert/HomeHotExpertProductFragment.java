/*
 * Shows one server-fetched product list, filtered by sport and kind, inside a LoadStatusView that
 * switches between content, error and message screens. onCreate builds the status view and the
 * request parameters from the arguments written by newInstance. onCreateView places the list
 * layout inside the status view, and initView wires the adapter and makes the first request.
 * Retry, refreshData and an OK result from the product detail screen all call loadData again, and
 * each successful load replaces the adapter's items completely.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.app.Activity;
import android.content.Intent;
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
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotExpertProductFragment extends BaseFragment implements
        ProductListItemDelegate.ItemClickListener, Refreshable, LoadStatusView.OnRetryListener {

    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView stateView;
    private RecyclerView recyclerView;

    private ProductServerApi serverApi;

    /**
     * Holds the "sports" and "kind" request values. It is filled once in onCreate and sent
     * unchanged with every load, and it stays empty when the fragment has no arguments.
     */
    private Map<String, String> params;
    public static final String KIND_0 = "0";
    public static final String KIND_1 = "1";
    public static final String KIND_2 = "2";
    public static final String KIND_3 = "3";
    public static final String KIND_4 = "4";
    public static final String KIND_5 = "5";
    public static final String KIND_6 = "6";

    /**
     * Tags the detail screen started by onItemClick, so onActivityResult reloads only for that
     * screen's result.
     */
    private static final int REQUEST_CODE_DETAIL = 2;

    private void loadData() {
        serverApi.loadProductListTypeV2(params, new ResponseCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiResponse<ProductListTypeModel> response) {
                // A failed request shows the plain error state. A successful one with no products
                // shows the error state with a "no related data" message instead of an empty list.
                if(response.hasError()){
                    stateView.showError();
                }else{
                    List<ProductListItem> list = response.getData().getList();
                    if(list.isEmpty()){
                        stateView.showError("暂无相关数据");
                    }else{
                        stateView.showContent();
                        // setItems replaces the list, so repeated loads from retry or refresh do
                        // not append duplicates.
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false,null);
        ProductListItemDelegate delegate = new ProductListItemDelegate(getActivity());
        delegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);
        // The adapter must exist before this request, because the callback writes the result into
        // it.
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }


    /**
     * The listener is not kept and stopRefreshing does nothing, so a caller that starts
     * refreshData is never told when the load ends.
     */
    @Override
    public void setRefreshListener(@Nullable Refreshable.RefreshListener listener) {
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list is already at its top, so
        // pull-to-refresh is allowed only there.
        return !recyclerView.canScrollVertically(-1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return, or a result for any other request code, leaves the current list as
        // it is.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_DETAIL){
                loadData();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, because onCreateView uses this status view as
        // the fragment's root.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        params = new HashMap<>();
        if (getArguments() != null) {
            Bundle args = getArguments();
            params.put("sports",args.getString("sports"));
            params.put("kind",args.getString("kind"));
        }
        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view returned by the status view is the fragment root, and the RecyclerView is
        // looked up inside the inflated list layout.
        View view = stateView.setContentById(R.layout.fragment_list_only);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    /**
     * Stores the values under the same "sports" and "kind" keys that onCreate copies into params.
     */
    public static HomeHotExpertProductFragment newInstance(String sport,String kind) {
        Bundle args = new Bundle();
        args.putString("sports",sport);
        args.putString("kind",kind);
        HomeHotExpertProductFragment fragment = new HomeHotExpertProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(ProductListItem item) {
        Intent intent = ProductDetailActivity.createIntent(getActivity(),item.getProductId());
        // Started from the fragment so the result comes back to this fragment's onActivityResult
        // with REQUEST_CODE_DETAIL.
        startActivityForResult(intent,REQUEST_CODE_DETAIL);
    }
}
