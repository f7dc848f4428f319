/*
 * Loads the passes of one match and shows them in a list with a single row type. A LoadStatusView
 * switches between loading, error and content. The first lazy load, the retry button and
 * pull-to-refresh all go through loadData. loadData hands the "gameid" argument to a
 * BallPassLoader, with this fragment as the callback, and onResult then picks the state to show.
 * There is no paging: each result replaces the whole list.
 */
package com.lansator.bst.biz.homepage.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.ballking.BallPass;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * 赛事详情-球经: the news passes of one match (argument "gameid").
 */
public class BallPassFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        BallPassResultCallbacks.ResultCallback {
    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view must be built in onCreate, before onCreateView, because onCreateView
        // asks it to inflate the content layout, which it then wraps so the loading and error
        // states can cover it.
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    protected void setupViews() {
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // false and null mean no load-more footer and no load-more listener, since the whole list
        // comes in one response.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new BallPassItemDelegate(getContext()));
        listView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        statusView.showLoading();
        loadData();
    }

    private void loadData() {
        // A missing argument bundle or a missing key gives an empty id rather than null.
        String gameId = getArguments() == null ? "" : getArguments().getString("gameid", "");
        new BallPassLoader().loadBallPass(getContext(), gameId, this);
    }

    @Override
    public void onResult(boolean b, String message, ArrayList<BallPass> passes) {
        // The result arrives later, so if the fragment was detached in the meantime its views are
        // left alone.
        if (!isAdded()) return;
        refreshLayout.setRefreshing(false);
        if (!b) {
            statusView.showError(message);
        } else if (passes == null || passes.isEmpty()) {
            statusView.showError("暂无相关数据");
        } else {
            adapter.setItems(passes);
            statusView.showContent();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        // Pull-to-refresh has its own spinner, but retry starts from the error screen, so it shows
        // the full loading state first.
        statusView.showLoading();
        loadData();
    }
}
