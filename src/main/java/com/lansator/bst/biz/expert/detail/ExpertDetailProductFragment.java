/*
 * Lists an expert's products in up to two sections, each led by a colored title row. onCreate
 * reads the expert id and creates the status view and api, and onCreateView wraps the list in the
 * status view. onLazyLoad registers a product delegate and a title delegate, then starts the first
 * load. Every load fetches the whole list again and replaces the adapter's items. Retry, refresh
 * and a successful return from a product's detail screen all reload this way.
 */
package com.lansator.bst.biz.expert.detail;

import android.app.Activity;
import android.content.Intent;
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
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.expert.ExpertProductInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpertDetailProductFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        Refreshable, ProductListItemDelegate.ItemClickListener {

    private static final String JS_TYPE_KEY = "js";
    private static final String JH_TYPE_KEY = "jh";
    private static final String EXPERT_ID_KEY = "expert_id";


    private RecyclerView listView;
    private LoadStatusView stateLayout;
    private LoadMoreDelegationAdapter adapter;

    private ProductServerApi api;

    private String expertId;

    public static ExpertDetailProductFragment newInstance(String expertId) {

        Bundle args = new Bundle();
        args.putString(EXPERT_ID_KEY, expertId);
        ExpertDetailProductFragment fragment = new ExpertDetailProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With clipping to padding turned off, the 6dp top and bottom padding leaves space at the
        // ends of the list while rows still scroll through it.
        listView.setClipToPadding(false);
        int padding = DensityUtil.dip2px(getContext(), 6.0F);
        listView.setPadding(0, padding, 0, padding);
        // No load-more listener is given, since each response already holds the complete list.
        adapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate delegate = new ProductListItemDelegate(getActivity());
        // Taps on product rows come back to onItemClick.
        delegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        adapter.delegatesManager.addDelegate(new ProductTitleDelegate());
        listView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onRetry() {
        // Shows the loading state before reloading, so the error view is replaced while the
        // request runs.
        stateLayout.showLoading();
        loadData();
    }

    private void loadData() {
        // A new map is made on each call and carries only the expert id, so no paging state is
        // kept between loads.
        Map<String, String> params = new FilterNullMap<>();
        params.put("expertId", expertId);
        api.loadExpertProducts(params, new ResponseCallback<ExpertProductInfo>() {
            @Override
            public void onResult(ApiResponse<ExpertProductInfo> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                    return;
                }
                ExpertProductInfo info = response.getData();
                List<ProductListItem> jhList = info.getJh();
                List<ProductListItem> jsList = info.getJs();
                List data = new ArrayList();
                // The js section always comes before the jh section. For example, 2 js and 3 jh
                // products give 7 rows: a title, 2 products, a title, then 3 products. A section
                // whose list is empty adds neither its title nor its products.
                if (!jsList.isEmpty()) {
                    int color = Color.parseColor("#FF8833");
                    data.add(new ProductTitleDelegate.ProductTitleItem(color, info.getJsTitle()));
                    data.addAll(jsList);
                }
                if (!jhList.isEmpty()) {
                    int color = Color.parseColor("#EBC242");
                    data.add(new ProductTitleDelegate.ProductTitleItem(color, info.getJhTitle()));
                    data.addAll(jhList);
                }
                // Items are replaced before the state is chosen, so an empty result also removes
                // rows left by an earlier load.
                adapter.setItems(data);
                if (data.isEmpty()) {
                    stateLayout.showEmpty();
                } else {
                    stateLayout.showContent();
                }
            }
        });
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only while the list is at its top.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);
        api = new ProductServerApi(getContext());
        if (getArguments() != null) {
            expertId = getArguments().getString(EXPERT_ID_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void refreshData() {
        stateLayout.showLoading();
        loadData();
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // Started for a result so that onActivityResult can reload the list when the detail screen
        // finishes with RESULT_OK.
        startActivityForResult(ProductDetailActivity.createIntent(getContext(), item.getProductId()), REQUEST_CODE_PRODUCT_DETAIL);
    }

    private static final int REQUEST_CODE_PRODUCT_DETAIL = 0x111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and canceled results leave the list as it is.
        if (REQUEST_CODE_PRODUCT_DETAIL == requestCode && resultCode == Activity.RESULT_OK){
            loadData();
        }
    }
}
