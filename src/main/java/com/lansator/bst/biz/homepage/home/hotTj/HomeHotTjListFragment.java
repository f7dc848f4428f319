/*
 * Full-screen list of recommendation items loaded from HomeApi, shown through a LoadStatusView
 * that switches between content, empty and error states. onCreate builds the state view and the
 * API, onCreateView takes its root from the state view, and onLazyLoad wires the adapter and
 * starts the first load. Pull-to-refresh, the retry action and a RESULT_OK return from a detail
 * screen all call loadData again.
 */
package com.lansator.bst.biz.homepage.home.hotTj;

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
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 推荐标题列表
 */
public class HomeHotTjListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, HotTjDelegate.OnItemClickListener {
    /**
     * Request code for detail screens opened from a row; only results with this code and RESULT_OK
     * cause a reload.
     */
    private static final int REQUEST_CODE = 0x1111;

    private LoadStatusView stateHelper;

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private HomeApi homeApi;

    /**
     * A successful, non-empty response replaces the adapter's items with the whole list; error and
     * empty responses only switch the state view and leave the previous items in the adapter.
     */
    private void loadData() {
        homeApi.getTjTagList(new ResponseCallback<List<TjListItem>>() {
            @Override
            public void onResult(ApiResponse<List<TjListItem>> response) {
                // Stops the refresh spinner on every result, success or not, so pull-to-refresh
                // never stays spinning.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateHelper.showError();
                } else {
                    List<TjListItem> list = response.getData();
                    if (list.isEmpty()) {
                        stateHelper.showEmptyWithText("");
                    } else {
                        stateHelper.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        HotTjDelegate delegate = new HotTjDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView, which runs later, asks it for the root view via
        // setContentById.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        homeApi = new HomeApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = stateHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.list_rv);
        return rootView;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onItemClick(TjListItem item) {
        // Opened for a result so the list can reload when the detail screen returns RESULT_OK.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE);
    }
}
