/*
 * Loads and shows the pre-match analysis for one game in eight lists: rankings, head-to-head
 * history, and recent records, upcoming fixtures and injuries for each of home and away.
 * onCreateView reads the game id and team names and wires each RecyclerView to its adapter, then
 * onLazyLoad fires seven independent requests. Each reply, whatever its order, fills only its own
 * adapters through show, which puts a single error row in place of the data on failure. Replies
 * that come after the view is gone are dropped.
 */
package com.lansator.sportsapp.biz.matchscorepage.analysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.score.analysis.FutureAdapter;
import com.lansator.sportsapp.adapter.score.analysis.HisAdapter;
import com.lansator.sportsapp.adapter.score.analysis.InjuredAdapter;
import com.lansator.sportsapp.adapter.score.analysis.RankAdapter;
import com.lansator.sportsapp.adapter.score.analysis.RecentAdapter;
import com.lansator.sportsapp.model.score.FiveFuture;
import com.lansator.sportsapp.model.score.InjuryInfo;
import com.lansator.sportsapp.model.score.MatchAnalysisHis;
import com.lansator.sportsapp.model.score.MatchJiFenInfo;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.model.score.RecentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 赛前分析：积分排名、交战历史、近期战绩、未来赛事、伤停情况，每段一个列表；请求失败的段显示错误行。
 */
public class MatchResultAnalysisFragment extends BaseFragment implements DataCallbacks.MatchJiFenCallback,
        DataCallbacks.MatchAnalysisCallback, DataCallbacks.FiveFutureCallback, DataCallbacks.InjuryInfoCallback {
    /**
     * Passed as the request tag to every repository call, so all of this fragment's requests share
     * one tag.
     */
    private static final String TAG = MatchResultAnalysisFragment.class.getName();
    private static final int RECENT_COUNT = 10;

    /** 点击顶部的"本场推荐" */
    public interface TitleClickListener {
        void onTitleClick();
    }

    private TitleClickListener titleClickListener;
    private MatchScoreInfo.DataEntity matchInfo;
    private String gameId;
    private final MatchDataRepository repository = new MatchDataRepository();
    private RankAdapter rankAdapter;
    private HisAdapter hisAdapter;
    private RecentAdapter homeRecentAdapter, awayRecentAdapter;
    private FutureAdapter homeFutureAdapter, awayFutureAdapter;
    private InjuredAdapter homeInjuredAdapter, awayInjuredAdapter;

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setMatchInfo(MatchScoreInfo.DataEntity matchInfo) {
        this.matchInfo = matchInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_result_analysis, container, false);
        // The game id comes from the "game_id" argument. matchInfo must be set through
        // setMatchInfo before the view is created, or the recent and future adapters get null team
        // names.
        gameId = getArguments() == null ? null : getArguments().getString("game_id");
        String home = matchInfo == null ? null : matchInfo.getHname();
        String away = matchInfo == null ? null : matchInfo.getAname();
        // Reads titleClickListener on each click, so it may be set before or after the view
        // exists.
        root.findViewById(R.id.title_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) titleClickListener.onTitleClick();
            }
        });
        rankAdapter = bind(root, R.id.rank_rv, new RankAdapter(getContext()));
        hisAdapter = bind(root, R.id.his_rv, new HisAdapter(getContext()));
        // Both recent lists get the home and away names in the same order, while each future list
        // gets only its own team's name.
        homeRecentAdapter = bind(root, R.id.home_recent_rv, new RecentAdapter(getContext(), home, away));
        awayRecentAdapter = bind(root, R.id.away_recent_rv, new RecentAdapter(getContext(), home, away));
        homeFutureAdapter = bind(root, R.id.home_future_rv, new FutureAdapter(getContext(), home));
        awayFutureAdapter = bind(root, R.id.away_future_rv, new FutureAdapter(getContext(), away));
        homeInjuredAdapter = bind(root, R.id.home_injured_rv, new InjuredAdapter(getContext()));
        awayInjuredAdapter = bind(root, R.id.away_injured_rv, new InjuredAdapter(getContext()));
        return root;
    }

    /**
     * Gives the list a vertical linear layout, turns off its own nested scrolling so it moves with
     * the enclosing page, attaches the adapter and returns it with the type it was passed, so the
     * field assignment needs no cast.
     */
    private <A extends RecyclerView.Adapter> A bind(View root, int id, A adapter) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onLazyLoad() {
        repository.loadJiFenInfo(getContext(), TAG, gameId, this);
        repository.loadAnalysisHistory(getContext(), TAG, gameId, this);
        // The reply does not say which side it is for, so each side gets its own callback from
        // recentCallback.
        repository.loadRecentRecords(getContext(), TAG, gameId, "home", "0", RECENT_COUNT, recentCallback(true));
        repository.loadRecentRecords(getContext(), TAG, gameId, "away", "0", RECENT_COUNT, recentCallback(false));
        // FiveFuture replies carry isHome, so this fragment is the callback for both sides.
        repository.loadFiveFuture(getContext(), TAG, gameId, "home", this);
        repository.loadFiveFuture(getContext(), TAG, gameId, "away", this);
        repository.loadInjuryInfo(getContext(), TAG, gameId, this);
    }

    /** 失败时的一行错误（各 Adapter 把 Integer 项显示为错误行） */
    private static List<Object> errorRow() {
        return Collections.<Object>singletonList(0);
    }

    /**
     * A failed request or a null item list shows the error row, while a successful empty list
     * shows no rows. Example: a rank reply with code 500 gives one error row, but code 200 with no
     * teams gives an empty list. Items are copied into an ArrayList<Object> so any list type fits.
     */
    private static void show(SimpleRecyclerAdapter<?, Object> adapter, boolean ok, List<?> items) {
        adapter.replaceItems(ok && items != null ? new ArrayList<Object>(items) : errorRow());
    }

    private DataCallbacks.RecentRecordCallback recentCallback(final boolean home) {
        return new DataCallbacks.RecentRecordCallback() {
            @Override
            public void onResult(int i, @Nullable RecentRecord result) {
                // Skipped once the view is destroyed, so a late reply never touches the adapters
                // of a dead view.
                if (getView() == null) return;
                show(home ? homeRecentAdapter : awayRecentAdapter, i == 200, i == 200 ? result.getData() : null);
            }
        };
    }

    @Override
    public void onResult(int i, @Nullable MatchJiFenInfo result) {
        if (getView() == null) return;
        List<Object> items = new ArrayList<>();
        if (i == 200) {
            // Flattens the ranking so each team entry is followed by its own list rows; for
            // example, two teams with three rows each give eight items.
            for (MatchJiFenInfo.DataBean team : result.getData()) {
                items.add(team);
                if (team.getList() != null) items.addAll(team.getList());
            }
        }
        show(rankAdapter, i == 200, items);
    }

    @Override
    public void onResult(int code, @Nullable MatchAnalysisHis analysisHis) {
        if (getView() == null) return;
        List<Object> items = new ArrayList<>();
        // Only the all-matches list is shown. A 200 reply without it is treated like a failure and
        // shows the error row.
        MatchAnalysisHis.DataBean.ListBean all = code == 200 ? analysisHis.getData().getAllList() : null;
        if (all != null) {
            items.add(all);
            if (all.getMatchList() != null) items.addAll(all.getMatchList());
        }
        show(hisAdapter, all != null, items);
    }

    @Override
    public void onResult(int i, @Nullable FiveFuture result, boolean isHome) {
        if (getView() == null) return;
        show(isHome ? homeFutureAdapter : awayFutureAdapter, i == 200, i == 200 ? result.getData() : null);
    }

    @Override
    public void onResult(int i, @Nullable InjuryInfo result) {
        if (getView() == null) return;
        // One injury reply fills both the home and away lists, so a failure puts an error row in
        // each.
        show(homeInjuredAdapter, i == 200, i == 200 ? result.getData().getHome() : null);
        show(awayInjuredAdapter, i == 200, i == 200 ? result.getData().getAway() : null);
    }
}
