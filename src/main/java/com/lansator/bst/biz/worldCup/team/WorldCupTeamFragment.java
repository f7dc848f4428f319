/*
 * Shows World Cup teams grouped by group, with one TeamGroupDelegate row per group, inside a
 * status wrapper with pull-to-refresh. onCreate builds the wrapper and the presenter, and
 * onViewCreated wires the list. lazyLoad, a retry and a pull-down all call presenter.start, which
 * reloads the whole list. Each response comes back through showTeamGroups, and onDestroyView
 * detaches the presenter.
 */
package com.lansator.bst.biz.worldCup.team;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class WorldCupTeamFragment extends BaseFragment
        implements WorldCupTeamContract.View2,
        LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    private WorldCupTeamContract.Presenter presenter;

    @Override
    public void setPresenter(WorldCupTeamContract.Presenter presenter) {
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.start();
    }

    @Override
    public void showTeamGroups(ApiResponse<List<WorldCupTeamGroupItem>> response) {
        // The spinner is stopped first so that it ends on every outcome, including an error or
        // empty data.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            // Any error replaces the screen with the error page, even when groups were already
            // shown.
            stateLayout.showError();
        } else {
            List<WorldCupTeamGroupItem> data = response.getData();
            // An empty successful response shows the no-data message and leaves the adapter's
            // previous items in place.
            if (data.isEmpty()) {
                stateLayout.showError("暂无相关数据");
                return;
            }

            // setItems replaces the whole list, since each load returns all groups at once and
            // there is no paging.
            adapter.setItems(data);
            stateLayout.showContent();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // Built in onCreate because its constructor needs getContext() to create the API.
        presenter = new WorldCupTeamPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return stateLayout.setContentById(R.layout.fragment_world_cup_team);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView rv = view.findViewById(R.id.list_rv);

        refreshLayout.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is transparent, so it only adds an 8dp gap between group rows, converted to
        // pixels for the current screen.
        rv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).color(Color.TRANSPARENT)
                .size(AbViewUtil.dip2px(getContext(), 8)).build());
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new TeamGroupDelegate());
        rv.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }
}
