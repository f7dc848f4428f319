/*
 * Shows a match's line-up: onViewCreated and pull-to-refresh both call loadData, which requests
 * the line-up for gameId, and onResult turns the response into a mixed list for
 * MatchResultTeamAdapter. The adapter and layout manager are created on the first non-empty list,
 * and the adapter is attached again only when its items change. On a failed response an error
 * cover is shown only when the recycler has no adapter yet, so an earlier list stays visible after
 * a failed refresh.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.score.MatchResultTeamAdapter;
import com.lansator.sportsapp.model.score.MatchLineUp;
import com.lansator.sportsapp.model.score.MatchTeamTitle;
import com.lansator.sportsapp.model.score.MathTeamTeam;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>单场详情-阵容</p>
 */

public class MatchResultTeamFragment extends BaseFragment implements DataCallbacks.MatchLineUpCallback, OnRefreshListener {

    private static final String KEY_GAME_ID = "game_id";

    private static final String TAG = MatchResultTeamFragment.class.getCanonicalName();

    private MatchResultTeamAdapter adapter;

    private MatchDataRepository api;
    /**
     * This value is kept only when the fragment has no arguments bundle.
     */
    private String gameId = "1615001";

    private EmptyClickListener retryListener;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    public static MatchResultTeamFragment newInstance(String gameId) {
        MatchResultTeamFragment fragment = new MatchResultTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GAME_ID, gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameId = bundle.getString(KEY_GAME_ID);
        }
        api = new MatchDataRepository();

        // Retry reloads with the full-page cover.
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_result_team, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Pull-to-refresh reloads without the cover, because the recycler's own indicator is showing.
     */
    @Override
    public void onRefresh() {
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setOnRefreshListener(this);
        loadData(true);
    }

    private void loadData(boolean showLoading) {
        if (showLoading) {
            PageStateManager.getInstance().showCover(rootFl, null);
        }
        api.loadLineUp(getContext(), TAG, gameId, this);
    }

    @Override
    public void onResult(int code, @Nullable MatchLineUp model) {
        // Both loading indicators are cleared before the result is checked, so every outcome ends
        // them.
        recyclerView.setRefreshing(false);
        PageStateManager.getInstance().removeCover(rootFl);

        // Builds the list: the formation block (or the Integer 4 when there is no home team), then
        // the title "首发" with the main team, then the title "替补" with the substitutes. Example: no
        // home team, 11 starters and 7 substitutes give 1 + 1 + 11 + 1 + 7 = 21 items.
        if (code == 200 && model != null) {
            MatchLineUp.DataBean data = model.getData();
            List<Object> datum = new ArrayList<>();
            if (data.getHomeTeam() == null || data.getHomeTeam().isEmpty()) {
                datum.add(4);
            } else {
                MathTeamTeam teams = new MathTeamTeam();
                teams.setHformation(data.getHformation());
                teams.setAformation(data.getAformation());
                teams.setForecast(data.getForecast());
                teams.setHomeTeam(data.getHomeTeam());
                teams.setAwayTeam(data.getAwayTeam());
                datum.add(teams);
            }
            datum.add(new MatchTeamTitle("首发"));
            datum.addAll(data.getMainTeam());
            datum.add(new MatchTeamTitle("替补"));
            datum.addAll(data.getSubTeam());
            showItems(datum);
        } else {
            if (recyclerView.getAdapter() == null) {
                String message = "暂无数据";
                // A 404 gets the tap-to-reload message; other failures get the no-data message.
                if (code == 404) {
                    message = "点击重新加载";
                }
                PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, null, R.color.transparent, message, retryListener);
            }
        }
    }

    /**
     * An empty list is ignored, so the previous items stay on screen.
     */
    private void showItems(List<Object> dataBeans) {
        if (dataBeans == null || dataBeans.isEmpty()) {
            return;
        }
        if (adapter == null) {
            adapter = new MatchResultTeamAdapter(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
        }
        // The adapter is re-attached and the refresh header recoloured only when
        // replaceItemsIfChanged reports that the items changed.
        if (adapter.replaceItemsIfChanged(dataBeans)) {
            recyclerView.setIAdapter(adapter);
            ViewGroup container = recyclerView.getRefreshHeaderContainer();
            if (container != null) {
                container.setBackgroundColor(getResources().getColor(R.color.normal_bg));
            }
        }
    }
}
