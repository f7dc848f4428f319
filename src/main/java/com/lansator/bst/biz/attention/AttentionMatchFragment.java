/*
 * Loads the user's followed matches from the attention match endpoint through ScoreRepository and
 * shows them in three groups: not started, running and finished. Each non-empty group is preceded
 * by a string marker item in the adapter list. onCreateView binds the views, and onActivityCreated
 * then builds the lists, adapter and refresh wiring and starts the first request, so it relies on
 * that binding. A pull-to-refresh or a successful follow toggle requests the same list again, and
 * every result rebuilds the groups from scratch. Tapping a league or match row flips its follow
 * state through requestAttention.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.attention.adapter.MatchScoresDelegate;
import com.lansator.bst.biz.attention.adapter.MatchStateDelegate;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.score.ScoreCallbacks;
import com.lansator.sportsapp.biz.homepage.score.ScoreRepository;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 用户比赛
 */

public class AttentionMatchFragment extends BaseFragment implements View.OnClickListener, ScoreCallbacks.MatchScoresCallback, ScoreCallbacks.AttentionCallback,RefreshLayout.OnRefreshListener {
    @BindView(R.id.user_match_recycler_view)
    RecyclerView mUserMatchRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Sends both the match-list request and the follow-toggle request. Both answers come back to
     * this fragment through the two onResult overloads.
     */
    private ScoreRepository scoresPresenter;
    private LoadMoreDelegationAdapter adapter;
    /**
     * The three group lists and listItems are created once in initPageView and reused. onResult
     * clears them before every rebuild.
     */
    ArrayList<MatchScoresItem> notStartedMatches;
    ArrayList<MatchScoresItem> runningMatches;
    ArrayList<MatchScoresItem> finishedMatches;
    ArrayList<Object> listItems;

    // 筛选相关
    protected String sportType = null;
    protected String matchType = null;
    protected String status = null;
    protected String extra = "";
    protected String extraTwo = "";
    protected int page = 1;        // 页码
    String keyword;
    String date;
    LoadingDialog2 loadingDialog;

    public AttentionMatchFragment() {
        // Required empty public constructor
    }

    /**
     * The lists and scoresPresenter must exist before loadMatches runs, because onResult clears
     * and fills those lists.
     */
    private void initPageView() {
        loadingDialog = new LoadingDialog2(getActivity());
        notStartedMatches = new ArrayList<>();
        runningMatches = new ArrayList<>();
        finishedMatches = new ArrayList<>();
        listItems = new ArrayList<>();
        scoresPresenter = new ScoreRepository();
        // This adapter is built with false and no listener. MasterAttentionFragment passes true
        // and itself as the load-more listener.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new MatchStateDelegate(getActivity()));
        // Passing this makes row taps arrive in onClick, with the tapped match in the view's tag.
        adapter.delegatesManager.addDelegate(new MatchScoresDelegate(getActivity(),this));
        mUserMatchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mUserMatchRecyclerView.setAdapter(adapter);
        mUserMatchRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(
                getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .size(1)
                .build());
        loadMatches();
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh asks this callback whether the list can still scroll up. A gesture at
        // the top of the list starts a refresh; anywhere else, it scrolls the list.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return AttentionMatchFragment.this.canChildScrollUp();
            }
        });
    }

    /**
     * Shows the loading state, then requests the list. The answer arrives in onResult with a
     * MatchScoresModel.
     */
    private void loadMatches() {
        multipleStatusView.showLoading();
        scoresPresenter.requestMatchScores(getActivity(), this, ApiUrls.MatchGetMatchListV6AttentionPath, page + "", sportType, status, matchType, keyword, date);
    }
    /**
     * A direction of -1 checks upward scrolling. Before binding, the method returns true, which
     * keeps a refresh from starting.
     */
    private boolean canChildScrollUp() {
        if (mUserMatchRecyclerView != null) {
            return ViewCompat.canScrollVertically(mUserMatchRecyclerView, -1);
        }
        return true;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageView();
    }

    /**
     * 比分点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The tag is cast without a check, so both clickable views must carry a MatchScoresItem
        // tag.
        MatchScoresItem item = (MatchScoresItem) v.getTag();
        int id = v.getId();
        if (id == R.id.league_view) {
            loadingDialog.show();
            String relationId = String.valueOf(item.getLeagueId());
            // Requests the opposite of the current state: a followed league gets an unfollow
            // request, and an unfollowed one gets a follow request. League requests send "1";
            // match requests send "3".
            boolean leagueAttention = !item.isAttentionLeague();
            scoresPresenter.requestAttention(getActivity(), leagueAttention, "1", relationId, this);
        } else if (id == R.id.match_view) {
            loadingDialog.show();
            String relationId = String.valueOf(item.getMatchId());
            boolean attention = !item.isAttention();
            scoresPresenter.requestAttention(getActivity(), attention, "3", relationId, this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_user_match, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onRefresh() {
        loadMatches();
    }

    @Override
    public void onResult(boolean b, String ret, MatchScoresModel info) {
        // The refresh spinner stops on every outcome, including failures.
        mRefreshLayout.setRefreshing(false);
        // Clearing first keeps a reload from appending to the previous grouping.
        runningMatches.clear();
        finishedMatches.clear();
        notStartedMatches.clear();
        listItems.clear();
        if (b) {
            // Content is shown only when the call succeeded, code is 1 and data is non-empty.
            // Otherwise the empty view appears.
            if (info != null && info.getCode() == 1 && info.getData() != null && info.getData().size() > 0) {
                multipleStatusView.showContent();
                for (MatchScoresItem scoresItem : info.getData()) {
                    // Comparing with the literal first tolerates a null status. "未" goes to not
                    // started, "完" to finished, and any other value, null included, to running.
                    if ("未".equals(scoresItem.getStatus())) {
                        notStartedMatches.add(scoresItem);
                    } else if ("完".equals(scoresItem.getStatus())) {
                        finishedMatches.add(scoresItem);
                    } else {
                        runningMatches.add(scoresItem);
                    }
                    // 正在进行的或者即将开始的放在最上面。
                }
                // Example: items A("未"), B("完") and C with another status give ["match_before", A,
                // "match_start", C, "match_end", B]. A group with no items gets no marker.
                if (notStartedMatches.size() > 0) {
                    listItems.add("match_before");
                    listItems.addAll(notStartedMatches);
                }
                if (runningMatches.size() > 0) {
                    listItems.add("match_start");
                    listItems.addAll(runningMatches);
                }
                if (finishedMatches.size() > 0) {
                    listItems.add("match_end");
                    listItems.addAll(finishedMatches);
                }
                // Replaces the whole adapter content. Without clearing, each refresh would
                // duplicate rows.
                adapter.clearItems();
                adapter.addItems(listItems);
            } else {
                multipleStatusView.showEmpty();
            }

        } else {
            multipleStatusView.showError();
        }
    }

    @Override
    public void onResult(boolean b, String ret, AttentionResultInfo info) {
        // Closes the dialog that onClick opened.
        loadingDialog.dismiss();
        if (b) {
            // Reloads the list so the new follow state shows. Unlike loadMatches, it does not
            // switch to the loading view, so the old rows stay visible until the result arrives.
            scoresPresenter.requestMatchScores(getActivity(), this, ApiUrls.MatchGetMatchListV6AttentionPath, page + "", sportType, status, matchType, keyword, date);
        } else {
            // On failure, the returned message is shown as a toast, and the list is not reloaded.
            ToastUtil.getInstance(getActivity()).show(ret);
        }
    }
}
