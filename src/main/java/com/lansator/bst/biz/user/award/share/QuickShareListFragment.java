/*
 * Lists products that can be shared, with pull-to-refresh and retry, and opens a share sheet for
 * the tapped one. onCreate builds the LoadStatusView and the API client, and onCreateView inflates
 * the list layout inside that status view. onViewReady wires the RecyclerView to a
 * LoadMoreDelegationAdapter holding a QuickShareItemDelegate, then runs the first loadData.
 * Refresh and retry both rerun loadData, whose callback fills the adapter and switches the status
 * view between content and error. A completed share sets RESULT_OK on the host activity.
 */
package com.lansator.bst.biz.user.award.share;

import android.app.Activity;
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
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 快速分享页面
 */

public class QuickShareListFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, QuickShareItemDelegate.ShareClickListener, ShareFragment.ShareCallback {

    private LoadStatusView loadStatusView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private ProductServerApi productApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate because onCreateView needs it to wrap the content; it lives as long
        // as the fragment instance, not just one view.
        loadStatusView = new LoadStatusView.Builder(getContext()).build();
        loadStatusView.setOnRetryListener(this);
        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view holds the inflated list layout, so refresh_layout and list_rv are
        // found inside it.
        View v = loadStatusView.setContentById(R.layout.fragment_common_list);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = v.findViewById(R.id.list_rv);
        return v;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Uses the views found in onCreateView, so this setup depends on those lookups having run.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(false,null);
        QuickShareItemDelegate shareItemDelegate = new QuickShareItemDelegate();
        shareItemDelegate.setShareClickListener(this);
        adapter.delegatesManager.addDelegate(shareItemDelegate);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Each call fetches the whole list again and replaces the adapter's items, with no paging
        // state, so refresh, retry and the first load behave alike.
        productApi.loadProductList("13", new ResponseCallback<ProductListInfo>() {
            @Override
            public void onResult(ApiResponse<ProductListInfo> response) {
                // Stops the refresh indicator on success and on failure alike, so a failed pull
                // does not leave it spinning.
                refreshLayout.setRefreshing(false);
                if (!response.hasError()) {
                    List<ProductListItem> list = response.getData().getList();
                    // An empty result is shown as an error state with its own message rather than
                    // as an empty list.
                    if (list.isEmpty()) {
                        loadStatusView.showError("暂无分享数据");
                    } else {
                        adapter.setItems(list);
                        loadStatusView.showContent();
                    }
                }else{
                    loadStatusView.showError();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view's end because the response callback touches refreshLayout, the adapter
        // and the status view; the client itself is kept for the next view.
        productApi.disposeAll();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onShareClick(ProductListItem item) {
        // The share sheet is added as a view-less child fragment tagged "share";
        // commitAllowingStateLoss avoids an exception if the tap arrives after state was saved.
        ShareFragment shareFragment = ShareFragment.newInstance(item.getShareTitle(),item.getShareDesc(),item.getShareImg(),item.getShareUrl());
        getChildFragmentManager().beginTransaction().add(shareFragment,"share").commitAllowingStateLoss();
        // Set after commit is requested; the commit runs later on the main thread, so the listener
        // is already in place when the fragment starts.
        shareFragment.setShareCompleteListener(this);
    }

    @Override
    public void onShareComplete() {
        setResultOk();
    }


    /**
     * 设置Activity的返回码
     */
    private void setResultOk() {
        // getActivity is null once the fragment is detached, so a late share completion is dropped
        // instead of throwing.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

}
