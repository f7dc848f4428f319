/*
 * Shows World Cup group standings, loaded through a presenter that is built in onCreate. The
 * presenter is started on lazy load, on pull-to-refresh and on retry, and it answers through
 * showTeamGroups. showTeamGroups stops the refresh spinner, then shows an error, an empty-data
 * message or the flattened rows. buildGroupItems turns each group into a title row, one row per
 * team with its 1-based rank written into the team, and a spacer. The adapter then picks a
 * delegate for each row by its runtime type. showTeamGroups uses refreshLayout and adapter, which
 * are assigned only in onViewCreated.
 */
package com.lansator.bst.biz.worldCup.data.score;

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
import com.lansator.bst.biz.worldCup.team.WorldCupTeamContract;
import com.lansator.bst.biz.worldCup.team.WorldCupTeamPresenter;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */
public class DataScoreFragment extends BaseFragment implements WorldCupTeamContract.View2, LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    private LoadStatusView stateHelper;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    private WorldCupTeamContract.Presenter presenter;

    /**
     * Flattens the groups into rows in display order. Two groups of four teams give 2 × (1 title +
     * 4 teams + 1 spacer) = 12 rows.
     */
    private List<Object> buildGroupItems(List<WorldCupTeamGroupItem> teamGroups) {
        List<Object> items = new ArrayList<>();

        // Spacer height is computed once and reused for every group.
        int dividerH = AbViewUtil.dip2px(getContext(), 8);

        for (WorldCupTeamGroupItem t : teamGroups) {
            String group = t.getGroup();
            items.add(new WorldCupDataGroupTitleID.GroupTitle(group));

            List<WorldCupTeamGroupItem.TeamItem> team = t.getTeam();
            for (int i = 0; i < team.size(); i++) {
                WorldCupTeamGroupItem.TeamItem t2 = team.get(i);
                // Rank comes from the team's place in getTeam(), stored as text ("1" for the
                // first), and overwrites any rank the item already had. The team delegate compares
                // it with "1" and "2" to choose highlighting.
                t2.setRank(String.valueOf(i + 1));
                items.add(t2);
            }

            // A spacer closes every group, including the last one.
            items.add(new SpaceItemDelegate.SpaceData(dividerH, -1));
        }

        return items;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        presenter.start();
    }

    @Override
    public void showTeamGroups(ApiResponse<List<WorldCupTeamGroupItem>> response) {
        // The spinner stops for every outcome, including errors, so a pull-to-refresh never keeps
        // spinning.
        refreshLayout.setRefreshing(false);

        if (response.hasError()) {
            stateHelper.showError();
        } else {
            List<WorldCupTeamGroupItem> items = response.getData();

            // An empty list goes to the error view with a message, not to an empty list.
            if (items.isEmpty()) {
                stateHelper.showError("暂无相关数据");
            } else {
                // Replaces every row, so each refresh rebuilds the whole list from the new
                // response.
                adapter.setItems(buildGroupItems(items));
                stateHelper.showContent();
            }
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view is built before any view exists because onCreateView returns the layout
        // it wraps.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        // setPresenter can later replace this instance; all three load paths call start() on
        // whichever one is current.
        presenter = new WorldCupTeamPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned wrapper becomes the view passed to onViewCreated, where the list and
        // refresh layout are looked up inside it.
        return stateHelper.setContentById(R.layout.fragment_common_list);
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listRv = view.findViewById(R.id.list_rv);

        refreshLayout.setOnRefreshListener(this);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // Each row object is routed by isForViewType. These three delegates cover the title, team
        // and spacer types that buildGroupItems emits.
        adapter.delegatesManager.addDelegate(new WorldCupDataGroupTitleID());
        adapter.delegatesManager.addDelegate(new WorldCupDataGroupTeamID());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        listRv.setAdapter(adapter);
    }

    @Override
    public void setPresenter(WorldCupTeamContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
