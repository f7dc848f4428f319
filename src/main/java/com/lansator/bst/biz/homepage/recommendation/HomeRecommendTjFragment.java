/*
 * Lists football or basketball recommendations from ProductServerApi. newInstance stores the sport
 * code in the arguments, and onCreate copies it into queryParams under sports, which every request
 * reuses. The list has two item delegates. Analysis items open a detail page for a result, and
 * items handled by SenListItemDelegate go through SenItemClickHandler, which reports a finished
 * payment back through onComplete. Pull-to-refresh, retry, payment completion and a detail page
 * returning RESULT_OK all reload the list through loadList, which replaces its items.
 */
package com.lansator.bst.biz.homepage.recommendation;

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
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.model.home.homepage.RecommendTjListInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * Describe: 足球/篮球 推介
 */
public class HomeRecommendTjFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener
        , SenItemClickHandler.PayCompleteListener {

    /**
     * This is the argument key for the sport code. The request uses a different key, sports.
     */
    private static final String SPORT_KEY = "sport";

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private ProductServerApi api;
    /**
     * Built once per fragment and sent unchanged with every load, so refreshes keep the sport
     * filter.
     */
    private Map<String, String> queryParams = new FilterNullMap<>();
    /**
     * Request code for the detail page, matched in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 0x111; // 请求详情

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        api = new ProductServerApi(getContext());

        // A fragment made without newInstance has no arguments, so its requests carry no sports
        // entry.
        if (getArguments() != null) {
            queryParams.put("sports", getArguments().getString(SPORT_KEY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        // The handler gets the child fragment manager and this fragment as its listener, so a
        // finished payment calls onComplete and reloads the list.
        SenListItemDelegate senListItemDelegate = new SenListItemDelegate(
                new SenItemClickHandler(getContext(), getChildFragmentManager(), this));
        adapter.delegatesManager.addDelegate(senListItemDelegate);
        recyclerView.setAdapter(adapter);

        // 加载数据
        loadList();
    }

    private void loadList() {
        api.loadRecommendTjList(queryParams, new ResponseCallback<RecommendTjListInfo>() {
            @Override
            public void onResult(ApiResponse<RecommendTjListInfo> response) {
                // The spinner stops on every reply, before any branch returns.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    RecommendTjListInfo info = response.getData();
                    List<TjListItem> list = info.getList();
                    // An empty list shows the error view with a no-data message and returns before
                    // setItems, leaving the earlier items in the adapter.
                    if (list.isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                        return;
                    }
                    stateLayout.showContent();
                    adapter.setItems(list);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // 重新加载
        loadList();
    }

    @Override
    public void onRefresh() {
        // 刷新列表
        loadList();
    }

    @Override
    public void onComplete() {
        // 刷新列表
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. A cancelled return, or any other request code, changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * The detail page is started for a result, so a RESULT_OK return from it reloads this list.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        // 跳转详情
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    public static HomeRecommendTjFragment newInstance(String sport) {

        // For example, newInstance("1") stores 1 under sport, which onCreate later sends as
        // sports=1.
        Bundle args = new Bundle();
        args.putString(SPORT_KEY, sport);
        HomeRecommendTjFragment tjFragment = new HomeRecommendTjFragment();
        tjFragment.setArguments(args);

        return tjFragment;
    }

}
