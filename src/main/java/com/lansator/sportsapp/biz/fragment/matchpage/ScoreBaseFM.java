/*
 * Shows a paged, pull-to-refresh list of match scores fetched over HTTP and cached per data type.
 * Pull-to-refresh, load-more, lazy load and EventBus filter events each set pageIndex, leagueId,
 * date or time and then call loadScores, which builds the query URL and passes it to
 * requestScores. A successful response goes through handleLoadedData into the UserSession cache
 * slot for getDataType(), and refreshList copies that slot into scoresList, which the adapter
 * displays. Subclasses change behaviour through getMatchType() and getDataType(). onCreate must
 * run before onCreateView so that scoresList exists when the adapter is built.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchScoreAdapter;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.TokenProvider;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.evbus.LeagueFilterData;
import com.lansator.sportsapp.model.evbus.MatchData;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreBaseFM extends BaseFragment implements
        TokenProvider, View.OnClickListener {

    protected MatchScoreAdapter adapter;
    protected List<MatchScoresItem> scoresList;
    protected DataList<MatchScoresItem> scoresData;
    protected AbPullListView listView;
    private ImageView emptyImage;
    private View bottomLine;
    private View rootView;
    /**
     * Single league filter sent as leagueId in the request; it is set from the joined leagueIds on
     * a filter event and cleared by pull-to-refresh.
     */
    protected String leagueId = null;
    /**
     * Day and "start-end" time range set by a MatchData event; time is split on "-" into the
     * startDate and endDate values, and both are cleared on refresh.
     */
    protected String date = null;
    protected String time = null;
    /**
     * Page number sent to the server, counting from 1; page 1 replaces the cache slot and higher
     * pages append to it.
     */
    protected int pageIndex = 1;
    private OnEmptyListener emptyListener;

    /**
     * Filter values from the last LeagueFilterData event, returned by the TokenProvider getters;
     * pull-to-refresh does not reset them.
     */
    protected String leagueIds = "";

    protected String areaIds = "";
    private int lotteryType;

    /**
     * Orders items whose status is "完" after all others; two items that both have, or both lack,
     * that status compare equal.
     */
    Comparator<MatchScoresItem> statusComparator = new Comparator<MatchScoresItem>() {
        @Override
        public int compare(MatchScoresItem lhs, MatchScoresItem rhs) {
            int lVal = lhs.getStatus().equals("完") ? 1 : 0;
            int rVal = rhs.getStatus().equals("完") ? 1 : 0;
            return lVal - rVal;
        }
    };

    private void initViews() {
        // Registered once per view creation and unregistered in onDestroyView, so events arrive
        // only while the view exists.
        EventBus.getDefault().register(this);
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_nulldata);// 图片

        bottomLine = rootView.findViewById(R.id.view_bottom_line);// 底部的黑线

        listView = (AbPullListView) rootView.findViewById(R.id.mListView);

        listView.setmMaxOverDistance(100, 1);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));

        listView.onFirstRefersh();

        listView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onLoadMore() {
                pageIndex = pageIndex + 1;
                reloadScores();
            }

            @Override
            public void onRefresh() {
                // A pull-down refresh drops the league, date and time filters and reloads from
                // page 1; leagueIds and areaIds are kept.
                pageIndex = 1;
                leagueId = null;
                date = null;
                time = null;
                reloadScores();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the list header, so position n maps to scoresList index n - 1; for
                // example, position 3 opens the third item.
                if (position > 0) {
                    Intent it = new Intent(getActivity(),
                            MatchDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("matchScoresItem",
                            scoresList.get(position - 1));
                    it.putExtra("matchScoresItem", b);
                    startActivity(it);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new MatchScoreAdapter(getActivity(), scoresList, this);
        // Match type 1 uses the adapter's alternate time format; other match types keep the
        // default.
        if (getMatchType() == 1) {
            adapter.setUseAltTimeFormat(true);
        }
        listView.setAdapter(adapter);
    }

    /*
    * 更新比赛的进行时间，由手机自己算
     */
    private void updateCurrentTimes(DataList<MatchScoresItem> data) {

        // Only items with status "上", "下" or "加" get their current minute recomputed from server
        // time or the device clock; all other items keep the value the server sent.
        for (MatchScoresItem item : data.getList()) {
            if (item != null && item.getStatus() != null && (item.getStatus().equals("上") || item.getStatus().equals("下") || item.getStatus().equals("加"))) {
                item.setCurrentTime(AppHelper.getMatchMinutes(item, AppHelper.getServerDateOrNow()));
            }
        }
    }

    private void loadScores(int flag) {
        // The flag is swapped before use. The base match type 1 therefore sends searchType=2 and
        // takes the else branch below, while type 2 sends searchType=1 and takes the dated branch.
        if (flag == 1) {
            flag = 2;
        } else if (flag == 2) {
            flag = 1;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(ApiUrls.AppHostUrl + ApiUrls.MatchGetMatchListV4Path);
        sb.append("?pageSize=" + AppConfig.PAGE_SIZE + "&searchType=" + flag);
        sb.append("&pageIndex=" + pageIndex);
        sb.append("&lang=");
        sb.append(AppPreferences.getInstance(getActivity()).getInt("language"));
        if (!TextUtil.isEmpty(TextUtil.nullToEmpty(leagueId)))
            sb.append("&leagueId=" + leagueId);

        // With searchType 1, a missing date falls back to today; for example, time "00:00-23:59"
        // adds startDate=<today>%2000:00 and endDate=<today>%2023:59.
        if (flag == 1) {
            String date_t;
            if (!TextUtil.isEmpty(TextUtil.nullToEmpty(date))) {
                date_t = date;
            } else {
                date_t = DateFormat.format("yyyy-MM-dd", AppHelper.getTodayStart()).toString();
            }

            if (!TextUtil.isEmpty(TextUtil.nullToEmpty(time))) {
                String[] times = time.split("-");
                if (times.length > 0)
                    sb.append("&startDate=" + date_t + "%20" + times[0]);
                else
                    sb.append("&startDate=");
                // A time without "-" splits into one element, so startDate gets a value and
                // endDate is sent empty.
                if (times.length > 1)
                    sb.append("&endDate=" + date_t + "%20" + times[1]);
                else
                    sb.append("&endDate=");
            }

        } else {
            // Here a range is sent only when both date and time are set; without a date, the time
            // is ignored.
            if (!TextUtil.isEmpty(TextUtil.nullToEmpty(date))) {
                if (!TextUtil.isEmpty(TextUtil.nullToEmpty(time))) {
                    String[] times = time.split("-");
                    if (times.length > 0)
                        sb.append("&startDate=" + date + "%20" + times[0]);
                    else
                        sb.append("&startDate=");
                    if (times.length > 1)
                        sb.append("&endDate=" + date + "%20" + times[1]);
                    else
                        sb.append("&endDate=");
                }
            }

        }

        requestScores(sb.toString());

    }

    private void requestScores(String url) {
        LogUtil.logMessage("aaa", "比分赛果:" + url);
        // No request is made once the fragment is detached, since the HTTP client is built from
        // getActivity().
        if (isDetached())
            return;
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // A failure on page 1 shows the empty view. On a later page, pageIndex is stepped
                // back so the next load-more asks for the same page again: a failed page 3 returns
                // to 2, and the next pull requests 3.
                if (pageIndex == 1)
                    showEmptyView(false);
                stopListLoading();
                if (pageIndex > 1)
                    pageIndex = pageIndex - 1;
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchScoresModel model = JsonHelper.parseObjectQuietly(
                        content, MatchScoresModel.class);

                if (model != null) {
                    // A code other than 1, or an empty list, ends the load without touching the
                    // cache. The empty view appears only on page 1, so an empty later page keeps
                    // the rows already listed, and load-more follows the server's next-page flag.
                    if (model.getCode() != 1 || model.getData() == null
                            || model.getData().size() <= 0) {
                        if (pageIndex == 1) {
                            showEmptyView(false);
                        }
                        stopListLoading();
                        listView.setPullLoadEnable(model.isIsHasNextPage());// 是否有下一页
                        return;
                    } else {
                        // true hides the empty image and line because rows are about to be shown.
                        showEmptyView(true);
                    }

                    scoresData = new DataList<MatchScoresItem>();
                    scoresData.setList(model.getData());
                    scoresData.setNextPage(model.isIsHasNextPage());
                    handleLoadedData();

                } else {
                    // An unparseable body is treated like an empty first page but, unlike
                    // onFailure, leaves pageIndex unchanged.
                    if (pageIndex == 1)
                        showEmptyView(false);
                    stopListLoading();
                }
            }
        });
    }

    /**
     * 联赛过滤
     */
    private void filterByLeague(String league) {
        // Restarts from page 1 with the new league; date and time filters stay as they were.
        pageIndex = 1;
        this.leagueId = league;
        loadScores(getMatchType());
    }

    @Override
    public void onLazyLoad() {
        // First load when the fragment becomes due for content.
        super.onLazyLoad();
        reloadScores();
    }

    public interface OnEmptyListener {
        void onEmpty();
    }

    public OnEmptyListener getEmptyListener() {
        return emptyListener;
    }

    /**
     * Key of this fragment's slot in the UserSession data cache; type 5 skips writing to the
     * cache.
     */
    public int getDataType() {
        return 0;
    }

    /**
     * 获取赛事类型
     */
    public int getMatchType() {
        return 1;
    }


    public void reloadScores() {
        loadScores(getMatchType());
    }

    protected void stopListLoading() {
        // Page 1 loads come from pull-to-refresh, so the refresh header is stopped; other loads
        // stop the footer.
        if (pageIndex != 1) {
            listView.stopLoadMore();
        } else {
            listView.stopRefresh();
        }
    }

    protected void handleLoadedData() {// 处理网络解析后的数据
        // For data types other than 5, the parsed page goes into the shared cache slot. Page 1
        // clears the slot first, later pages append, and the slot's next-page flag is replaced.
        // Type 5 keeps its rows only in scoresData.
        if (scoresData != null && getDataType() != 5) {
            if (pageIndex == 1)// 如果是1，则证明要做刷新处理，需要把缓存的map的数据清空
                UserSession.getDataCache().get(getDataType()).getList().clear();
            // 将解析后的数据存入缓存器中
            UserSession.getDataCache().get(getDataType()).getList()
                    .addAll(scoresData.getList());
            UserSession.getDataCache().get(getDataType())
                    .setNextPage(scoresData.getNextPage());
        }
        stopListLoading();
        refreshList();
    }

    public void refreshList() {
        // Rebuilds scoresList on each call; nothing is shown unless a cache slot exists for
        // getDataType(), even for type 5, whose rows come from scoresData.
        if (UserSession.getDataCache().get(getDataType()) != null) {
            scoresList.clear();
            // Minutes are recomputed on the cached items themselves before they are copied.
            updateCurrentTimes(UserSession.getDataCache().get(getDataType()));
            if (getDataType() != 5) {
                scoresList.addAll(UserSession.getDataCache().get(getDataType())
                        .getList());
            } else {
                scoresList.addAll(scoresData.getList());
            }
            adapter.notifyDataSetChanged();
            listView.setPullLoadEnable(UserSession.getDataCache().get(getDataType())
                    .getNextPage());
        }
    }

    /**
     * 展示空数据
     */
    public void showEmptyView(boolean value) {
        // value true means rows exist, so the placeholder is hidden; false shows it, notifies the
        // listener and empties the list.
        if (value) {
            emptyImage.setVisibility(View.GONE);// 图片隐藏
            bottomLine.setVisibility(View.GONE);// 横线隐藏
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            if (emptyListener != null) {
                emptyListener.onEmpty();
            }
            bottomLine.setVisibility(View.VISIBLE);
            scoresList.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // Acts only on the referral button, and only once the login check passes; the button's tag
        // carries its match item.
        if (v.getId() == R.id.ib_referrals && AppHelper.checkLoginOrRedirect(getActivity())) {
            MatchScoresItem matchItem = (MatchScoresItem) v.getTag();
            List<Referral> list = AppHelper.getReferralsByMatch(matchItem.getMatchId());
            // One referral opens its product directly, several open the referral list for the
            // match, and none does nothing.
            if (list.size() == 1) {
                AppHelper.openProductDetail(getActivity(), list.get(0).getProductId(), list.get(0).getProductName());
            } else if (list.size() > 1) {
                AppHelper.openReferralList(getActivity(), matchItem.getMatchId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that initAdapter, called from onCreateView, can bind to it.
        scoresList = new ArrayList<MatchScoresItem>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scorebase, container,
                false);
        initViews();

        initAdapter();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public String getPrimaryToken() {
        // Both tokens are the filter strings from the last accepted LeagueFilterData event.
        return leagueIds;
    }

    @Override
    public String getSecondaryToken() {
        return areaIds;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeagueFilter(LeagueFilterData leagueFilterData) {
        int index = leagueFilterData.getIndex();
        LogUtil.logMessage("aaaaa", "赛事筛选》》》" + index);
        // Only index 2 events are handled. A matchIndex equal to this fragment's match type
        // applies the filter, while 99 reloads only if the fragment is the one the user is seeing.
        if (index == 2) {
            int matchIndex = leagueFilterData.getMatchIndex();
            if (matchIndex == getMatchType()) {
                areaIds = leagueFilterData.getAreaIds();
                leagueIds = leagueFilterData.getLeagueIds();
                lotteryType = leagueFilterData.getLotteyType();
                // The joined leagueIds string becomes the single leagueId request value.
                filterByLeague(leagueIds);
            } else if (matchIndex == 99) {
                if (getUserVisibleHint()) {
                    reloadScores();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchData(MatchData matchData) {
        int matchIndex = matchData.getMatchIndex();
        LogUtil.logMessage("aaaaa", "赛事筛选》》》" + matchIndex);
        // matchIndex counts from 0 and match types from 1, so index 0 targets type 1.
        if (matchIndex + 1 == getMatchType()) {
            pageIndex = 1;
            date = matchData.getDate();
            // "全部" is replaced by the whole-day range, which loadScores splits into start and end
            // times.
            if ("全部".equals(matchData.getTime())) {
                time = "00:00-23:59";
            } else {
                time = matchData.getTime();
            }
            loadScores(getMatchType());
        }
    }


    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }
}
