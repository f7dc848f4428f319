/*
 * Shows one category of product settings as a refreshable list. onCreate reads the type argument
 * and builds the LoadStatusView wrapper and the server API. onCreateView takes its content from
 * that wrapper, and onViewReady sets up the RecyclerView and adapter, starts the first load, and
 * registers with EventBus. Retry from the error view, pull-to-refresh and a ProductSetEvent all
 * call loadProducts. loadProducts replaces the whole list and switches the wrapper to error, empty
 * or content.
 */
package com.lansator.bst.biz.attention.product;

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
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.event.ProductSetEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类:关注 接收 提醒
 */
public class SettingsProductListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    private static final String ARG_TYPE = "type";

    private LoadStatusView loadingLayout;

    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private String type;
    private ProductServerApi serverApi;
    private LoadMoreDelegationAdapter adapter;

    /**
     * The type travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static SettingsProductListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        SettingsProductListFragment fragment = new SettingsProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        refreshLayout.setOnRefreshListener(this);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With clipToPadding false, items scroll through the 6dp top and bottom padding instead of
        // being cut off at it.
        listView.setClipToPadding(false);
        if (getActivity() != null) {
            int p = DensityUtil.dip2px(getActivity(), 6.0F);
            listView.setPadding(0, p, 0, p);
        }
        // The adapter is filled only by loadProducts through setItems.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        listView.setAdapter(adapter);


        // The first load starts before registering for events; an event that arrives later simply
        // triggers another full reload.
        loadProducts();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }

        // Built in onCreate so it already exists when onCreateView asks it for the content view.
        loadingLayout = new LoadStatusView.Builder(getContext()).build();
        loadingLayout.setOnRetryListener(this);

        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view lookups run on the view that setContentById returns, and that same view is
        // returned as the fragment's root.
        View v = loadingLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        listView = v.findViewById(R.id.list_rv);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets onDestroy run safely even when onViewReady never registered
        // this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRetry() {
        loadProducts();
    }

    @Override
    public void onRefresh() {
        loadProducts();
    }


    private void loadProducts() {
        serverApi.loadProductList(type, new ResponseCallback<ProductListInfo>() {
            @Override
            public void onResult(ApiResponse<ProductListInfo> response) {
                // The refresh spinner is stopped on success and on error alike, so a
                // pull-to-refresh never stays spinning.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    // From the error view, a retry reaches onRetry, which runs this same request
                    // again.
                    loadingLayout.showError();
                } else {
                    List<ProductListItem> list = response.getData().getList();
                    // An empty result shows the empty view and leaves the adapter's previous items
                    // in place.
                    if (list.isEmpty()) {
                        loadingLayout.showEmpty();
                    } else {
                        // The full list replaces the current items, with no paging or merging.
                        adapter.setItems(list);
                        loadingLayout.showContent();
                    }
                }
            }
        });
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread. Every registered instance reloads, so
     * one event refreshes each open tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductSetEvent(ProductSetEvent event) {
        loadProducts();
    }

}
