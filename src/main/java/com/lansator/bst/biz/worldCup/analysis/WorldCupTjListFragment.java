/*
 * Shows a server-fed list of analysis items for the type code given to newInstance, without a
 * pull-to-refresh widget of its own. Instead it implements Refreshable, so a parent screen can ask
 * canPullToRefresh and then call refreshData. onCreate prepares the status view and the type
 * parameter before onCreateView wraps a list-only layout in it. setupViews attaches two item
 * delegates and makes the first request. Refresh, retry, payment completion and a successful
 * return from the detail screen all go through loadData.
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
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 临场推介，方案列表
 */
public class WorldCupTjListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener, Refreshable {

    /**
     * Request code matched in onActivityResult to reload after the detail screen returns
     * RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 0x111;

    private LoadStatusView stateView;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private HomeServerApi serverApi;


    /**
     * Holds only the type parameter, set once in onCreate and sent unchanged on every load.
     */
    private Map<String, Object> requestParams = new FilterNullMap<>();

    private static final String ARG_TYPE = "type";

    public WorldCupTjListFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateView is built in onCreate, which runs before onCreateView, so it is ready to wrap
        // the list layout here.
        View view = stateView.setContentById(R.layout.fragment_list_only);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        // Plain items report clicks to onItemClick; the other kind goes through
        // SenItemClickHandler, which reports a finished payment back through onComplete.
        adapter.delegatesManager.addDelegate(delegate);
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);
        // Called last so the adapter exists by the time the response arrives.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the current list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        // With no arguments no type key is sent, and a missing key inside the arguments becomes an
        // empty string.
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
    public void refreshData() {
        // Entry point for the parent screen's pull gesture; it reloads exactly as onRefresh does.
        onRefresh();
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void onComplete() {
        // A finished payment reloads the whole list.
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

    /**
     * Every call replaces the whole list; an error swaps in the error view, and retry comes back
     * through onRetry.
     */
    private void loadData() {
        serverApi.getNewbieParkList(requestParams, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    List<TjListItem> list = response.getData().getList();
                    // On empty, the previous items stay in the adapter but the empty view hides
                    // them.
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

    public static WorldCupTjListFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        WorldCupTjListFragment fragment = new WorldCupTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list cannot scroll any further up, so
        // pulling is allowed just at the top. For example, a list scrolled down by one row returns
        // false here.
        return !recyclerView.canScrollVertically(-1);
    }
}
