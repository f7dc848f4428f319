/*
 * Shows a team's news as a vertical list that loads 20 items per page from the team news endpoint.
 * Page 1 is requested on first show and on refresh, and later pages are requested by the
 * endless-scroll listener when the adapter allows more. A response for page 1 replaces the list,
 * and any other page is appended. The team id comes from the "team_id" argument, which onFirstShow
 * reads before the first load.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballTeam.dynamicAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.ballTeamNewsModel;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.pull.MyItemDecoration;

import java.util.List;

/**
 * 球队介绍-动态
 */

public class dynamicFragment extends BaseFragment {

    private String teamId;

    /**
     * Page of the latest request. The response handler reads this field, not its own argument, so
     * it always sees the page requested most recently.
     */
    private int page = 1;

    private dynamicAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;

    @BindView(R.id.m_recyc_view)
    RecyclerView mRecycView;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecycView.setLayoutManager(manager);
        adapter = new dynamicAdapter(getActivity());
        mRecycView.setAdapter(adapter);
        mRecycView.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The listener passes its own page counter to onLoadMore, and the adapter's canLoadMore
        // check decides whether that page is actually requested.
        scrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                if (adapter.canLoadMore())
                    loadPage(current_page);
            }
        };
        mRecycView.addOnScrollListener(scrollListener);

    }

    private void loadPage(int pageNo) {
        // A detached fragment has no activity to build the request with, so the call is dropped.
        if (isDetached()) {
            return;
        }
        this.page = pageNo;
        // Example: team "42" and page 3 append "?teamid=42&pageIndex=3&pageSize=20" to the
        // endpoint.
        String url = ApiUrls.AppStatisticGetTeamNewsUrl + "?teamid=" + teamId + "&pageIndex=" + page+"&pageSize=20";
        LogUtil.logMessage("aaa 球队动态", "url:"+url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and failure alike, so the host's
                // showInvalidOperationAndExit is called after each request while the fragment
                // still has an activity. The cast means the host is expected to be a
                // ballTeamDetailActivity.
                if (((ballTeamDetailActivity) getActivity()) != null) {
                    ((ballTeamDetailActivity) getActivity()).showInvalidOperationAndExit();
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null model, from text that could not be parsed, or a nonzero code leaves the
                // list unchanged.
                ballTeamNewsModel model = JsonHelper.parseObjectQuietly(content, ballTeamNewsModel.class);
                if (model != null && model.getCode() == 0) {
                    List<NewsItem> entities = model.getData();
                    // An empty page changes nothing, not even the has-more flag, so an empty reply
                    // to a refresh keeps the old items on screen.
                    if (entities.size() > 0) {
                        if (page == 1) {
                            adapter.clear();
                        }
                        adapter.addData(entities);
                        adapter.notifyDataSetChanged();
                        // The server's hasNext flag is handed to the adapter only after the new
                        // items have been added.
                        adapter.setHasMore(model.isHasNext());
                    }
                }
            }
        });
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // The argument must be set before the fragment is first shown, because a null
        // getArguments() here would throw.
        teamId = getArguments().getString("team_id");
        loadPage(1);
    }

    /**
     * Resets the scroll listener's page counter to 1 so that later load-more pages count on from
     * the reloaded first page. It then reloads page 1, which clears the list once data arrives.
     */
    public void refresh() {
        if (scrollListener != null) {
            scrollListener.setCurrentPage(1);
        }
        loadPage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ball_man, container, false);
        ButterKnife.bind(this, rootView);
        // initRecyclerView uses mRecycView, so it must run after ButterKnife has bound the
        // inflated view.
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
