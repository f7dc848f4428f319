/*
 * Shows odds rows for the matches the user follows, with pull-to-refresh, optional load-more, an
 * empty-state image and taps that open match details. The backing oddsList is created in onCreate
 * and handed to the adapter in onCreateView, which the fragment lifecycle calls next, and every
 * change is made in place on that list. loadOdds runs on lazy load, on refresh (page reset to 1)
 * and on load-more (page raised), and its parsed result goes through refreshOddsList, which
 * replaces or appends rows and then updates the empty state. A "com.match.attention" local
 * broadcast only redraws the current rows.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.database.AttentionManager;
import com.lansator.sportsapp.adapter.MatchOddsAdapter;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注--赔率
 */
public class AttentionOddsFM extends BaseFragment implements View.OnClickListener {
    /**
     * 1 means the next result replaces the list; any other value appends it. It also picks which
     * animation updateListState stops.
     */
    private int page = 1;
    private DataList<OddsMatchItem> oddsData;
    /**
     * Shared with oddsAdapter, so it is cleared or extended in place and never reassigned after
     * onCreate.
     */
    private List<OddsMatchItem> oddsList;
    private MatchOddsAdapter oddsAdapter;

    private ImageView emptyImage;
    private AbPullListView listView;

    private View rootView;
    private BroadcastReceiver attentionReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attentionodds, container, false);
        initListView();
        setupAdapter();
        return rootView;
    }

    private void initListView() {
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_nulldata);
        listView = (AbPullListView) rootView.findViewById(R.id.mListView);


        listView.setPullRefreshEnable(true);
        // Load-more stays off until a response's nextPage turns it on in refreshOddsList.
        listView.setPullLoadEnable(false);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        //刷新加载
        listView.onFirstRefersh();
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadOdds();
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadOdds();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's header view takes position 0, so rows are shifted by one: position 3
                // opens oddsList.get(2), and taps on position 0 are ignored.
                if (position > 0) {
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The odds row is converted to a MatchScoresItem and passed inside a Bundle
                    // that is stored under the extra "matchScoresItem".
                    bundle.putSerializable("matchScoresItem", AppHelper.toMatchScores(oddsList.get(position - 1)));
                    intent.putExtra("matchScoresItem", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Joins every followed match id with commas, for example 101 and 205 give "101,205"; a null or
     * empty store gives "".
     */
    private String getMatchIds() {
        String ids = "";
        List<MatchScoresItem> list = AttentionManager.getInstance(getActivity()).getAll();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (ids.equals("")) {
                    ids = String.valueOf(list.get(i).getMatchId());
                } else {
                    ids += "," + String.valueOf(list.get(i).getMatchId());
                }
            }
        }
        return ids;
    }

    private void setupAdapter() {
        oddsAdapter = new MatchOddsAdapter(getActivity(), oddsList, this);
        listView.setAdapter(oddsAdapter);
    }

    /**
     * 停止刷新或加载更多的动画，并更新界面
     */
    private void updateListState() {
        // On page 1 the refresh animation is stopped, otherwise the load-more one; then the empty
        // image and the list swap visibility by row count.
        if (page != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
        if (oddsList.size() > 0) {
            emptyImage.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    private void refreshOddsList() {
        // A null parse result leaves the rows unchanged, but the adapter is still notified and the
        // loading state still ends.
        if (null != oddsData) {
            if (page == 1) {
                oddsList.clear();
            }
            oddsList.addAll(oddsData.getList());
            // The server's nextPage flag decides whether load-more is offered after each response.
            listView.setPullLoadEnable(oddsData.getNextPage());
        }
        oddsAdapter.notifyDataSetChanged();
        updateListState();
    }

    public int getTopOffset() {
        return 0;
    }

    @Override
    public void onLazyLoad() {
        // First data load happens when the base class fires its lazy-load hook, not when the view
        // is created.
        super.onLazyLoad();
        loadOdds();
    }

    /**
     * 加载赔率数据
     */
    public void loadOdds() {
        // With no followed matches, no request is sent. Old rows are cleared and the list shows
        // its empty state.
        if (AbStrUtil.isEmpty(getMatchIds())) {
            oddsList.clear();
            oddsAdapter.notifyDataSetChanged();
            updateListState();
            return;
        }
        // Company and language come from AppConfig, and all followed ids are sent in one request.
        String url = ApiUrls.AppOddsGetAttentionOddsUrl + "?companyId=" + AppConfig.companyId + "&matchIds="
                + getMatchIds() + "&lang=" + AppConfig.language;
        LogUtil.logMessage("aaa", "我的关注赔率url:" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // On failure the rows are kept; only the loading animation ends and the empty
                // state is rechecked.
                updateListState();
                ErrorToastUtil.showErrorToast(getActivity(), throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                oddsData = JsonHelper.parseDataList(s, OddsMatchItem.class);
                refreshOddsList();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter("com.match.attention");
        attentionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A follow change only redraws the existing rows; no new request is sent, so the
                // row set changes on the next load.
                oddsAdapter.notifyDataSetChanged();
            }
        };
        localBroadcastManager.registerReceiver(attentionReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        // Only the referrals button is handled, and only after the login check passes. The row
        // comes from the view's tag: one referral opens that product directly, several open the
        // referral list, and none does nothing.
        if (v.getId() == R.id.ib_referrals && AppHelper.checkLoginOrRedirect(getActivity())) {
            OddsMatchItem item = (OddsMatchItem) v.getTag();
            List<Referral> referrals = AppHelper.getReferralsByMatch(item.getMatchId());
            if (referrals.size() == 1) {
                //跳转推介
                AppHelper.openProductDetail(getActivity(), referrals.get(0).getProductId(), referrals.get(0).getProductName());
            } else if (referrals.size() > 1) {
                AppHelper.openReferralList(getActivity(), item.getMatchId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView passes it to the adapter, so the adapter never
        // receives null.
        oddsList = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onActivityCreated.
        localBroadcastManager.unregisterReceiver(attentionReceiver);
        super.onDestroyView();
    }
}
