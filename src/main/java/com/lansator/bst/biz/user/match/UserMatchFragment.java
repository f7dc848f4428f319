/*
 * Shows a paged list of followed matches, loaded from the attention match-list endpoint, in a
 * RecyclerView inside a LoadStatusView that switches between content and error views. onLazyLoad
 * builds the adapter and requests the current page. Each reply comes back through onResult.
 * onResult either shows the empty or error view, or passes the page to the adapter, stores
 * hasNextPage and advances page. When the adapter reaches the footer it calls onLoadRequested,
 * which keeps the footer view and asks for the next page only while hasNextPage is true. Tapping a
 * row's collect control flips that match's attention state through HomeMatchApi and redraws the
 * row.
 */
package com.lansator.bst.biz.user.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.user.UserScoreDelegate;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.homepage.score.ScoreCallbacks;
import com.lansator.sportsapp.biz.homepage.score.ScoreRepository;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class UserMatchFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener,
        ScoreCallbacks.MatchScoresCallback,
        UserScoreDelegate.CollectClickListener,
        LoadMoreDelegate.LoadMoreListener, Refreshable {
    /**
     * Sends the match-list requests; each reply is delivered to onResult.
     */
    private ScoreRepository scoreApi;
    /**
     * Used only by onCollect to change a match's attention state.
     */
    private HomeMatchApi matchApi;

    private LoadStatusView statusHelper;
    private RecyclerView recyclerView;

    /**
     * Null until the adapter first asks for more, so onResult updates the footer only after that
     * first load-more request.
     */
    private LoadMoreFooterView footerView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Page number for the next request. It starts at 1, goes up only after a successful non-empty
     * result, and is reset to 1 by onRetry.
     */
    private int page = 1;
    /**
     * Set from the last successful non-empty reply and false before it, so an early load-more
     * request just shows the end footer.
     */
    private boolean hasNextPage;

    /**
     * Becomes true after onLazyLoad has built the list, so refreshData does nothing before the
     * adapter exists.
     */
    private boolean loaded = false;

    private void initList() {
        // The fragment is passed to the adapter as its load-more listener, which leads to the
        // onLoadRequested calls below.
        adapter = new LoadMoreDelegationAdapter(false, this);
        UserScoreDelegate delegate = new UserScoreDelegate(getActivity());
        delegate.setCollectListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        // recyclerView is only assigned in onViewCreated, so this setup needs the view to exist
        // already.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void loadMatches() {
        // Only the endpoint path and the current page number carry values; the five trailing
        // arguments are empty strings.
        scoreApi.requestMatchScores(getActivity(), this, ApiUrls.MatchGetMatchListV6AttentionPath, String.valueOf(page), "", "", "", "", "");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initList();
        loadMatches();
        loaded = true;
    }

    @Override
    public void onRetry() {
        // Going back to page 1 lets an empty first-page reply show the empty message again, unless
        // content is already on screen.
        page = 1;
        loadMatches();
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only when the list cannot scroll further up, meaning it sits
        // at its top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);
        scoreApi = new ScoreRepository();
        matchApi = new HomeMatchApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return statusHelper.setContentById(R.layout.fragment_user_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.list_rv);
    }

    @Override
    public void refreshData() {
        if (loaded) {
            onRetry();
        }
    }

    @Override
    public void onResult(boolean isSuccess, String hintMsg, MatchScoresModel t) {
        if (isSuccess) {
            List<MatchScoresItem> data = t.getData();
            // The empty message appears only for an empty page 1 while no content is showing. An
            // empty page 3, or an empty page 1 after a refresh with content visible, goes to the
            // else branch, still reaches the adapter and still advances page.
            if (data.size() == 0 && page == 1 && statusHelper.getState() != LoadStatusView.STATE_CONTENT) {
                statusHelper.showError("暂无相关赛事");
            } else {
                statusHelper.showContent();
                adapter.setPageData(page, data);

                hasNextPage = t.isIsHasNextPage();
                // For example, after page 1 succeeds, page becomes 2, so the next loadMatches asks
                // for page 2.
                page++;
                if (footerView != null)
                    footerView.setStatus(hasNextPage ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            // A failure leaves existing rows on screen and shows the full retry view only when
            // nothing is shown yet. page is not advanced, so the next load asks for the same page
            // again.
            if (statusHelper.getState() != LoadStatusView.STATE_CONTENT)
                statusHelper.showError();
            if (footerView != null)
                footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Override
    public void onCollect(final int position, final MatchScoresItem matchItem) {
        // Asks for the opposite of the item's current attention state, sending "3" and the match
        // id as strings.
        matchApi.changeAttention(!matchItem.isAttention(), "3", String.valueOf(matchItem.getMatchId()), new ResponseCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiResponse<AttentionResultInfo> response) {
                // Flips the local flag and redraws only the tapped row, using the position
                // captured when the tap happened.
                matchItem.setAttention(!matchItem.isAttention());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Kept so that onResult can later switch this footer to GONE, THE_END or ERROR.
        this.footerView = footerView;
        if (hasNextPage) loadMatches();
        else footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView delegate) {
        // Same behaviour as the two-argument overload, for callers that pass only the footer.
        this.footerView = delegate;
        if (hasNextPage) loadMatches();
        else delegate.setStatus(LoadMoreFooterView.LoadState.THE_END);
    }
}
