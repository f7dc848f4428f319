/*
 * Shows one server-fed list of analysis items, filtered by the type code passed through
 * newInstance, with pull-to-refresh and a load-status view for error, empty and retry states.
 * onCreate builds the status view and the request parameters before onCreateView wraps the list
 * layout in that status view, so the lifecycle order matters. setupViews wires the RecyclerView
 * with two item delegates and starts the first load. Refresh, retry, payment completion and a
 * successful return from the detail screen all end in loadData.
 */
package com.lansator.bst.biz.worldCup.analysis;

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
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 世界杯-分析-》临场推介+竞彩攻略
 */
public class WorldCupAnalysisListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {

    /**
     * Request code that marks results coming back from AnalysisDetailActivity; any other code is
     * ignored in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 0x111;

    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    private LoadMoreDelegationAdapter adapter;

    private HomeServerApi serverApi;


    /**
     * Filled once in onCreate with the type argument and sent unchanged on every request.
     */
    private Map<String, Object> requestParams = new FilterNullMap<>();

    private static final String ARG_TYPE = "type";

    public WorldCupAnalysisListFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateView comes from onCreate, which the framework calls before onCreateView; it wraps
        // the inflated list layout so the error and empty states can take its place.
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        // Two delegates share one adapter. Plain items report clicks here to open the detail
        // screen, while the other kind routes clicks through SenItemClickHandler, which calls back
        // onComplete.
        adapter.delegatesManager.addDelegate(delegate);
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the callback has somewhere to put the items.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen triggers a reload; a cancelled one
        // leaves the list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        // Without arguments no type key is added, and a missing type key inside the arguments
        // gives an empty string.
        if (getArguments() != null) {
            String type = getArguments().getString(ARG_TYPE, "");
            requestParams.put("type", type);
        }

        serverApi = new HomeServerApi(getContext());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onComplete() {
        // Payment completion reloads the list through the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    private void loadData() {
        serverApi.getNewbieParkList(requestParams, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                // Stopping the spinner before branching clears it for error, empty and filled
                // results alike.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    List<TjListItem> list = response.getData().getList();
                    // On empty, the old adapter items are left in place but hidden behind the
                    // empty view.
                    if (list.isEmpty()) {
                        stateView.showEmptyWithText("暂无相关推介");
                    } else {
                        stateView.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    public static WorldCupAnalysisListFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        WorldCupAnalysisListFragment fragment = new WorldCupAnalysisListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
