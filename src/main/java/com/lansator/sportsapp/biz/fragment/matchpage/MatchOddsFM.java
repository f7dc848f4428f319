/*
 * Shows a paged, pull-to-refresh list of match odds for the current date and keeps those odds
 * updated while the view exists. Pulling down or a league-filter event resets to page 1, and
 * loadOddsList fetches rows into matches; pulling up appends the next page, and refreshList merges
 * the rows for the adapter. Separately, OddsPollTask runs on the shared handler and calls
 * checkTimeStampThenLoad. That method fetches newer odds, lets highlightChanges color and
 * overwrite matching cached rows, and reposts the task when each request finishes. onCreateView
 * and onActivityCreated set up the views, poller, EventBus subscription and receiver, and
 * onDestroyView releases them.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbDateUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchOddsAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.TokenProvider;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.EventTimeStamp;
import com.lansator.sportsapp.model.OddsItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchOddsFM extends BaseFragment implements TokenProvider, View.OnClickListener {
    private static final String TAG = "MatchOddsFM";
    /**
     * Page requested next. A value of 1 means a full refresh that replaces matches, and higher
     * values append. onFailure steps it back after a failed load-more.
     */
    private int pageIndex = 1;
    // 刷新赔率Handler
    public static Handler handler;
    /**
     * Created in initAdapter. Because it is static, every instance of this fragment shares one
     * handler. Messages sent to it only set needRefresh.
     */
    boolean needRefresh;
    // 刷新赔率
    private OddsPollTask pollTask;
    // 列表
    private AbPullListView listView;
    // 广播
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Redraws the list whenever a "com.match.attention" local broadcast arrives. It is registered
     * in onActivityCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver attentionReceiver;
    // listView适配器
    private MatchOddsAdapter adapter;
    // 赔率model
    private DataList<OddsMatchItem> oddsData;
    // 赛事数据集合
    private List<OddsMatchItem> matches;
    // rootView
    private View rootView;
    /**
     * League and area filters sent as query parameters and returned by the TokenProvider getters.
     * They stay as empty strings until a league filter event sets them.
     */
    private String leagueIds = "";
    private String areaIds = "";
    private int lotteryType = 0;

    /**
     * 初始化列表
     */
    private void initViews() {
        listView = (AbPullListView) rootView.findViewById(R.id.mListView);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until refreshList sees a response that reports a next page.
        listView.setPullLoadEnable(false);
        listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadOddsList();
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadOddsList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull list counts its header as position 0, so row n maps to matches[n-1].
                // The odds row is converted to a score item before MatchDetailActivity receives
                // it.
                if (position > 0) {
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("matchScoresItem", AppHelper.toMatchScores(matches.get(position - 1)));
                    intent.putExtra("matchScoresItem", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Registered here and unregistered in onDestroyView, so onLeagueFilter only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        // The adapter holds the same matches list, so refreshList edits it in place and then only
        // notifies. This fragment, which implements OnClickListener and TokenProvider, is handed
        // to the adapter.
        adapter = new MatchOddsAdapter(this.getActivity(), matches,this);
        listView.setAdapter(adapter);
        // 初始化赔率线程
        pollTask = new OddsPollTask();
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                needRefresh=true;
            }

        };
        // Starts polling at once. The task keeps itself going because the request's onFinish posts
        // it again.
        handler.post(pollTask);
    }

    /**
     * Page 1 means a pull-down refresh is running and any other page means a load-more, so the
     * matching indicator is stopped.
     */
    private void stopLoading() {
        if (pageIndex != 1)
            listView.stopLoadMore();
        else
            listView.stopRefresh();
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // If oddsData is null, the rows stay as they are, but the list is still redrawn and the
        // indicator stopped.
        if (oddsData != null) {
            // 刷新第一页的数据清空集合
            if (pageIndex == 1)
                matches.clear();
            matches.addAll(oddsData.getList());
            // Example: a response with nextPage false on page 2 turns off further pull-up loading.
            listView.setPullLoadEnable(oddsData.getNextPage());
        }
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        //刷新数据
        listView.onFirstRefersh();
    }

    /***
     * 获取赔率类型
     */
    public int getOddsType() {
        return 0;
    }

    /**
     * 获取赔率列表
     */
    public void loadOddsList() {
        // The date parameter is the current date formatted as yyyy-MM-dd with an offset of 0. The
        // filter fields are appended as they are and are empty when unset.
        String queryUrl = ApiUrls.AppOddsGetOddsByDateUrl + "?companyId=" + AppConfig.companyId + "&pageIndex=" + pageIndex + "&pageSize=" + AppConfig.pageSize + "&type=" + getOddsType() + "&memberId=" + UserSession.getMemberId() + "&leagueId=" + leagueIds + "&lang=" + AppConfig.lang + "&date=" + AbDateUtil.getCurrentDateByOffset("yyyy-MM-dd", 5, 0) + "&areaids=" + areaIds + "&lotteyType=" + lotteryType;
        Log.i("1258000","赔率:"+queryUrl);
        httpUtil.get(queryUrl,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        ErrorToastUtil.showErrorToast(getActivity(), error);
                        stopLoading();
                        // Undoes the increment made by onLoadMore, so the next pull-up asks for
                        // the same page again. For example, a failed request for page 3 leaves
                        // pageIndex at 2.
                        if (pageIndex > 1) pageIndex--;
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        oddsData = JsonHelper.parseDataList(content, OddsMatchItem.class);
                        refreshList();
                    }

                    // Runs after both success and failure, so the loading indicator is stopped
                    // either way.
                    public void onFinish() {
                        super.onFinish();
                        stopLoading();
                    }

                });
    }

    /**
     * One polling step. If building or sending the request throws, the step is rescheduled after
     * AppConfig.REFRESH_INTERVAL rather than straight away.
     */
    private class OddsPollTask implements Runnable {

        @Override
        public void run() {
            try {
                checkTimeStampThenLoad();
            } catch (Exception e) {
                handler.postDelayed(pollTask, AppConfig.REFRESH_INTERVAL);
                ErrorToastUtil.showErrorToast(getActivity(), e);
            }
        }

    }

    /**
     * Asks the server for odds newer than the saved odds timestamp, or "0" when no timestamp is
     * stored yet. Results replace oddsData, are applied to the cached rows and the list is redrawn.
     */
    public void checkTimeStampThenLoad() {
        EventTimeStamp es = UserSession.eventTimeStamp;
        // With no stored timestamp, the server receives ts=0 for the first poll.
        String ts = "0";
        if (es != null) {
            ts = es.getOddsTimeStamp();
        }
        String queryUrl = ApiUrls.AppNewOddsEventGetNewOddsUrl + "?ts=" + ts + "&companyId="
                + AppConfig.companyId
                + "&lang=" + AppConfig.lang;
        httpUtil.get(queryUrl,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        oddsData = JsonHelper.parseDataList(content,
                                OddsMatchItem.class);
                        if (oddsData != null) {
                            // The session timestamp object is created on the first successful poll
                            // that parses.
                            if (UserSession.eventTimeStamp == null) {
                                UserSession.eventTimeStamp = new EventTimeStamp();
                            }
                            // Stored as the odds timestamp, which the next request reads.
                            UserSession.eventTimeStamp.setOddsTimeStamp(oddsData.getTimeStamp());
                            // The promptrange preference picks which list in
                            // UserSession.getOddsCache() highlightChanges compares against and
                            // updates.
                            int promptrange = AppPreferences.getInstance(getActivity()).getInt("promptrange");
                            // Colors the cached rows, then redraws the list.
                            highlightChanges(oddsData, promptrange);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    public void onFinish() {
                        super.onFinish();
                        // Posted again with no delay after every poll, whether it succeeded or
                        // failed, which keeps the loop running. onDestroyView removes the pending
                        // callback.
                        handler.post(pollTask);
                    }

                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this.getActivity());
        // Runs after onCreateView, so the adapter already exists when a broadcast arrives.
        IntentFilter intentFilter = new IntentFilter("com.match.attention");
        attentionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                adapter.notifyDataSetChanged();
            }
        };
        localBroadcastManager.registerReceiver(attentionReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_referral) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                // The clicked button's tag carries its OddsMatchItem. One referral opens that
                // product directly, several open the referral list, and none does nothing. Nothing
                // happens here if the login check fails.
                OddsMatchItem omi = (OddsMatchItem) v.getTag();
                List<Referral> referrals = AppHelper.getReferralsByMatch(omi.getMatchId());
                if (referrals.size() == 1){
                    AppHelper.openProductDetail(getActivity(),referrals.get(0).getProductId(),referrals.get(0).getProductName());
                }else if (referrals.size() > 1){
                    AppHelper.openReferralList(getActivity(),omi.getMatchId());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView so the adapter can be bound to this list.
        matches = new ArrayList<OddsMatchItem>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_matchodds, container, false);
        initViews();
        initAdapter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Reverses the setup done in onCreateView and onActivityCreated: the receiver, the pending
        // poll and the EventBus subscription.
        localBroadcastManager.unregisterReceiver(attentionReceiver);
        handler.removeCallbacks(pollTask);
        pollTask = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public String getPrimaryToken() {
        // Filter values reported to TokenProvider callers: leagueIds is the primary token and
        // areaIds the secondary.
        return leagueIds;
    }

    @Override
    public String getSecondaryToken() {
        return areaIds;
    }

    /**
     * 刷新前对比数据
     */
    private void highlightChanges(DataList<OddsMatchItem> oddMatches, int promptrange) {
        // For each new match, finds cached rows with the same matchId and the same first-company
        // companyId, then pairs their odds entries by type. A pair is updated when the new
        // home/away gap is smaller than the cached gap, or when the new entry is newer and has the
        // same order.
        for (OddsMatchItem a : oddMatches.getList()) {
            for (OddsMatchItem b : ((DataList<OddsMatchItem>) (UserSession.getOddsCache().get(promptrange))).getList()) {
                if (b.getMatchId() == a.getMatchId() && b.getCompanys().get(0).getCompanyId() == a.getCompanys().get(0).getCompanyId()) {

                    double hc;
                    double ac;
                    double hd;
                    double ad;
                    for (OddsItem i : a.getCompanys().get(0).getOddsList()) {
                        for (OddsItem j : b.getCompanys().get(0).getOddsList()) {
                            if (i.getType().equals(j.getType())) {
                                try {
                                    hc = Double.parseDouble(i.getHOdds());
                                    ac = Double.parseDouble(i.getAOdds());
                                    hd = Double.parseDouble(j.getHOdds());
                                    ad = Double.parseDouble(j.getAOdds());
                                    //==========赔率发生变化判断===========
                                    if (Math.abs(hc - ac) < Math.abs(hd - ad) || (i.getUpdateTime().after(j.getUpdateTime()) && i.getOrder() == j.getOrder())) {
                                        if (hd < hc)
                                            j.setHColor(R.color.oddsred);
                                        else
                                            j.setHColor(R.color.oddsgreen);
                                        if (ad < ac)
                                            j.setAColor(R.color.oddsred);
                                        else
                                            j.setAColor(R.color.oddsgreen);
                                        // The cached row receives the new odds, concede id, order
                                        // and time, so the next poll compares against these
                                        // values.
                                        j.setHOdds(i.getHOdds());
                                        j.setAOdds(i.getAOdds());
                                        j.setConcedeId(i.getConcedeId());
                                        j.setOrder(i.getOrder());
                                        j.setUpdateTime(i.getUpdateTime());
                                    }
                                } catch (Exception ex) {
                                    // A non-numeric odds string, or any other exception, skips
                                    // only this pair and the scan continues.
                                    continue;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 联赛筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilter(LeagueFilterData data) {
        // Only events with index 3 apply to this page. A matchIndex of 99 keeps the current
        // filters and just reloads page 1. Any other value replaces all three filters before the
        // reload.
        if (data.getIndex() == 3) {
            if (data.getMatchIndex() != 99) {
                areaIds = data.getAreaIds();
                leagueIds = data.getLeagueIds();
                lotteryType = data.getLotteyType();
            }
            listView.onFirstRefersh();
        }
    }

}
