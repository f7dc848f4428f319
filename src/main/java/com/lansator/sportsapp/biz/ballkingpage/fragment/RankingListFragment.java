/*
 * Shows the profit ranking as one list. onCreateView gives RankingListAdapter the rows list.
 * onLazyLoad fetches the ranking for the current member, rebuilds rows in place and then notifies
 * the adapter. Rows come in this order: a my-rank header, one row per ranked entry, and, when
 * rewards exist, a TYPE_RANK_WIN_TWO row followed by one row per reward.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RankingListAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.product.RankingListModel;
import com.lansator.sportsapp.model.product.RankingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品页的排行榜：我的排名与积分，盈利排行，名次奖励
 */
public class RankingListFragment extends BaseFragment {
    /**
     * Owned here but read by the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<RankingListModel> rows = new ArrayList<>();
    private RankingListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankingListAdapter(getContext(), rows, null);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void onLazyLoad() {
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        // httpUtil comes from BaseFragment; the request runs on the lazy load, not when the view
        // is created.
        httpUtil.get(ApiUrls.ApiNiuFindYlRankUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RankingModel model = JsonHelper.parseObjectQuietly(content, RankingModel.class);
                // Unparsable content, missing data or a view not yet built leave the current rows
                // as they are.
                if (model == null || model.getData() == null || adapter == null) return;
                RankingModel.DataBean data = model.getData();
                rows.clear();
                rows.add(new RankingListModel(RankingListAdapter.TYPE_TOP, data.getMyRank(), data.getMyScore()));
                if (data.getRankList() != null) {
                    for (RankingModel.DataBean.RankListBean bean : data.getRankList()) {
                        rows.add(new RankingListModel(RankingListAdapter.TYPE_RANK, bean));
                    }
                }
                // Example: 3 ranked entries and 2 rewards give 1 + 3 + 1 + 2 = 7 rows; with no
                // rewards the list ends after the ranked rows, without the reward header.
                if (data.getJlList() != null && !data.getJlList().isEmpty()) {
                    rows.add(new RankingListModel(RankingListAdapter.TYPE_RANK_WIN_TWO));
                    for (RankingModel.DataBean.JlListBean bean : data.getJlList()) {
                        rows.add(new RankingListModel(RankingListAdapter.TYPE_JL, bean));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
