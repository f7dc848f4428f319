/*
 * Shows a pull-to-refresh list of matches open for guessing, fetched from the server with the
 * current leagueId and bigFlag filters. onLazyLoad starts two requests. One fills the two filter
 * menus; the other fills the list through loadMatchList, whose groups buildMatchList flattens into
 * the adapter. Float buttons, filter popups, pull-to-refresh and the retry button all end in
 * loadMatchList, whose onFinish stops the refresh spinner and the loading dialog. Adapter
 * callbacks expand or collapse a group, open the bet dialog for chosen odds, or, after a login
 * check, open the bet page with a comma-joined match string.
 */
package com.lansator.sportsapp.biz.ballkingpage.raceQuiztab;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.biz.ballking.guess.MatchGuessBetActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchGuessAdapter;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.NewMatchGuessBetDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.BetDialogFragment;
import com.lansator.sportsapp.biz.ballkingpage.other.HotTopicFilterPopup;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ActionMenuBuilder;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.RefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchGuessFragment extends BaseLiveFragment implements
        MatchGuessAdapter.OnGroupToggleListener, MatchGuessAdapter.OnOddsSelectedListener,
        MatchGuessAdapter.OnGuessActionListener, RefreshListener {
    private View rootView;

    @BindView(R.id.match_guess_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_guess_divider_view)
    View mDividerView;
    @BindView(R.id.match_guess_title_ll_bg)
    LinearLayout mListTitleLayout;
    @BindView(R.id.match_guess_title_tv)
    TextView mListTitleTv;
    @BindView(R.id.float_layout)
    FrameLayout mFloatLayout;
    @BindView(R.id.match_guess_lottery_tv)
    TextView mLotteryTv;
    @BindView(R.id.match_guess_league_tv)
    TextView mLeagueTv;

    /**
     * Created in onCreate before any view exists; it is given the recycler view as content only in
     * onCreateView.
     */
    private LoadStatusView stateView;
    private LoadingDialog2 loadingDialog;
    private NewMatchGuessBetDialog betDialog;
    private LinearLayoutManager layoutManager;
    private MatchGuessAdapter adapter;
    private RefreshLayout refreshLayout;

    private HotTopicFilterPopup lotteryFilter;
    private HotTopicFilterPopup leagueFilter;

    /**
     * Raw server groups from the last non-empty response, kept so group expand and collapse can
     * find a group's matches by its number.
     */
    private List<LaunchBstModel> launchList = new ArrayList<>();
    /**
     * Flat list that buildMatchList rebuilds from launchList on each successful load and hands to
     * the adapter.
     */
    private List<LaunchBstModel.MatchListEntity> matchList = new ArrayList<>();

    /**
     * Filter entries for the two popups; both stay empty lists until loadMenu succeeds.
     */
    private List<MatchGuessMenu.FilterEntity> lotteryTypes = Collections.emptyList();
    private List<MatchGuessMenu.FilterEntity> matchTypes = Collections.emptyList();
    /**
     * Sent as the leagueId query parameter; replaced with the id of the entry picked in the league
     * popup.
     */
    private int leagueId = 0;
    /**
     * Sent as the isBig query parameter; replaced with the Integer tag of a tapped float button.
     */
    private int bigFlag = 99;
    private static final int[] tabIcons = new int[]{R.drawable.score_all,
            R.drawable.score_icon_y,
            R.drawable.score_majorleague,
            R.drawable.score_minorleague};
    private static final Object[] tabTypes = new Object[]{-1, 2, 1, 0};
    private static final int[] sideIcons = new int[]{R.drawable.score_icon_lb,
            R.drawable.score_icon_lb3};

    /**
     * Handles taps on the float menu buttons; any view whose tag is not an Integer is ignored.
     */
    private ResultCallback<View> clickListener = new ResultCallback<View>() {
        @Override
        public void onResult(View model) {

            if (model.getTag() instanceof Integer) {
                // The tag is one of the tabTypes values attached by addTaggedButtons in initViews.
                bigFlag = (int) model.getTag();
                loadLiveData();
                loadingDialog.show();
            }
        }
    };
    {
        matchTypes = lotteryTypes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so the retry listener exists before the view is
        // bound.
        stateView = new LoadStatusView.Builder(getActivity()).build();
        stateView.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                // A retry reloads the list only; the filter menu is not fetched again.
                loadMatchList();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_guess, container, false);
        // Binding must come first: mRecyclerView is still null until ButterKnife fills it, and
        // setContent and initViews both use it.
        ButterKnife.bind(this, rootView);
        stateView.setContent(mRecyclerView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sets up the recycler view and adapter, the loading dialog, a 1dp header, and the float
     * button menu. Only the toggle and guess-action listeners are set here.
     */
    private void initViews() {
        adapter = new MatchGuessAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a 12dp white gap after every row, including the last one.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder
                (getActivity())
                .size(AbViewUtil.dip2px(getActivity(),12))
                .color(ContextCompat.getColor(getActivity(), R.color.white))
                .showLastDivider()
                .build();
        mRecyclerView.addItemDecoration(decoration);

        mRecyclerView.setAdapter(adapter);
        adapter.setToggleListener(this);
        adapter.setGuessActionListener(this);

        loadingDialog = new LoadingDialog2(getActivity());

        // A 1dp blank header sits above the first real row.
        View headerView = new View(getActivity());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        AbViewUtil.dip2px(getActivity(), 1));
        headerView.setLayoutParams(lp);
        adapter.addHeaderView(headerView);
        // Tagged buttons carry the tabTypes values as tags, which clickListener reads; sideIcons
        // buttons are added with no tag passed.
        new ActionMenuBuilder(clickListener)
                .setup(getActivity(), mFloatLayout)
                .addTaggedButtons(tabIcons, tabTypes)
                .addButtons(sideIcons);
    }

    /**
     * Runs both requests side by side, so the list may load before the filter menus are filled.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadMenu();
        loadMatchList();
    }

    private void loadMenu() {
        String url = ApiUrls.ApiNiuGetMenuUrl;
        LogUtil.logMessage("aaa", "球王下拉菜单:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);

                // A response that fails to parse, has a nonzero code or has no data leaves both
                // filter lists as they were.
                MatchGuessMenu menu = JsonHelper.parseObjectQuietly(response, MatchGuessMenu.class);
                if (menu != null && menu.getCode() == 0 && menu.getData() != null) {
                    lotteryTypes = menu.getData().getLotteryType();
                    matchTypes = menu.getData().getMatchType();
                }
            }
        });
    }

    /**
     * Fetches the match groups for the current leagueId and bigFlag. On success the list and state
     * view are updated; onFinish stops the refresh spinner and dismisses any loading dialog the
     * callers showed.
     */
    public void loadMatchList() {
        String url = ApiUrls.AppOddsGetQWMatchListUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("leagueId", leagueId);
        params.put("isBig",bigFlag);
        LogUtil.logMessage("aaa 赛事竞猜", "url:" + url);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dispatchFinish();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                // Puts the state view in its error state; its retry listener calls this method
                // again.
                stateView.showError("加载出现问题，请点击重新加载");
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                List<LaunchBstModel> al = JsonHelper.parseList(response,LaunchBstModel.class);
                // A null or empty result hides the list and shows the empty text; launchList keeps
                // the previous groups.
                if(al==null||al.size()==0){
                    mRecyclerView.setVisibility(View.GONE);
                    stateView.showEmptyWithText("暂无竞猜赛事");
                    return;
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                // The groups are replaced, not appended, so repeated refreshes never duplicate
                // matches.
                launchList.clear();
                launchList.addAll(al);
                buildMatchList();
                stateView.showContent();
            }
        });
    }

    /**
     * Flattens each group into its live entries first, then its regular matches. Each entry is
     * given the group's date and number so later lookups can find its group. Example: group A with
     * 1 live and 2 regular entries, then group B with 1 regular entry, gives A-live, A1, A2, B1.
     */
    private void buildMatchList() {
        matchList.clear();
        for (LaunchBstModel l : launchList) {
            for(LaunchBstModel.MatchListEntity le:l.getLiveList()){
                le.setViewType(MatchGuessAdapter.TYPE_ASIA_AND_BS);
                le.setMatchDate(l.getMatchDate());
                le.setNumber(l.getNumber());
                // Only entries from the live list are flagged live; the regular loop leaves that
                // flag untouched.
                le.setLive(true);
                matchList.add(le);
            }
            for(LaunchBstModel.MatchListEntity le:l.getMatchList()){
                le.setViewType(MatchGuessAdapter.TYPE_ASIA_AND_BS);
                le.setMatchDate(l.getMatchDate());
                le.setNumber(l.getNumber());
                matchList.add(le);
            }
        }
        // Clears the adapter before setting the new list, so rows from an earlier filter do not
        // remain.
        adapter.clearItems();
        adapter.setItems(matchList);
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns true only when the list cannot scroll further up, which means it is at its top.
     * Before views are bound it returns true.
     */
    @Override
    public boolean isLiveEnabled() {
        if(mRecyclerView!=null){
           return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(mRecyclerView);
        }
        return true;
    }

    @Override
    public void loadLiveData() {
        // When the state view reports state 1, no request is sent and only the refresh indicator
        // is stopped.
        if (stateView.getState() != 1) {
            loadMatchList();
        } else {
            dispatchFinish();
        }
    }

    @Override
    public void dispatchFinish() {
        super.dispatchFinish();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshView) {
        // Stored so dispatchFinish can stop this layout's spinner once the request ends.
        this.refreshLayout = refreshView;
        loadLiveData();
    }

    private void updateListTitle() {
        int lastPosition = layoutManager.findFirstVisibleItemPosition();

        if (lastPosition < 0) {
            mListTitleLayout.setVisibility(View.GONE);
            return;
        }

        mListTitleLayout.setVisibility(View.VISIBLE);
        //左上角显示标题
        View titleView = mRecyclerView.findChildViewUnder(
                mListTitleTv.getMeasuredWidth() / 2, 5);

        if (titleView != null && titleView.getTag() != null && titleView.getTag() instanceof String) {
            String tag = (String) titleView.getTag();
            mListTitleTv.setText(tag);
            LogUtil.logMessage("tag", "titleView");
        }

        //顶住标题不放
        View nextComingBarItem = mRecyclerView.findChildViewUnder(
                mListTitleLayout.getMeasuredWidth() / 2,
                mListTitleLayout.getMeasuredHeight() + 1);
        if (nextComingBarItem != null) {
            int nextId = nextComingBarItem.getId();
            if (nextId == R.id.match_guess_title_ll_bg) {
                int dis = nextComingBarItem.getTop() - mListTitleLayout.getMeasuredHeight();
                if (nextComingBarItem.getTop() > 0) {
                    mListTitleLayout.setTranslationY(dis);
                    return;
                }
            }
        }

        mListTitleLayout.setTranslationY(0);
    }

    /**
     * Inserts the regular matches of the first group whose number equals the tapped entry's,
     * directly after the tapped row. Example: tapped position 3 and a group of 2 matches puts them
     * at 4 and 5.
     */
    private void insertMatches(LaunchBstModel.MatchListEntity match, int position) {
        for (LaunchBstModel l : launchList) {
            if (l.getNumber() == match.getNumber()) {
                adapter.getItems().addAll(position + 1, l.getMatchList());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes the group's regular matches from the adapter by equality, wherever they sit; the
     * position argument is not used in the lookup.
     */
    private void removeMatches(LaunchBstModel.MatchListEntity match, int position) {
        for (LaunchBstModel l : launchList) {
            if (l.getNumber() == match.getNumber()) {
                adapter.getItems().removeAll(l.getMatchList());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onGroupExpand(LaunchBstModel.MatchListEntity match, int position) {
        insertMatches(match, position);
    }

    @Override
    public void onGroupCollapse(LaunchBstModel.MatchListEntity match, int position) {
        removeMatches(match, position);
    }

    @OnClick({R.id.match_guess_lottery_tv,
            R.id.match_guess_league_tv
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.match_guess_lottery_tv) {
            showLotteryFilter();
        } else if (id == R.id.match_guess_league_tv) {
            showLeagueFilter();
        }
    }

    /**
     * The popup and its name list are built on the first show only; later opens reuse it with the
     * names that existed at that time.
     */
    private void showLeagueFilter() {
        if (leagueFilter == null) {
            List<String> list = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity entity : matchTypes) {
                list.add(entity.getName());
            }
            leagueFilter = new HotTopicFilterPopup(getActivity(), list);
            leagueFilter.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String value) {
                    mLeagueTv.setText(value);
                    // The list index maps straight back to matchTypes, because the names were
                    // added in the same order.
                    leagueId = matchTypes.get(position).getId();
                    leagueFilter.dismiss();
                    loadingDialog.show();
                    loadMatchList();
                }
            });
        }
        leagueFilter.show(mDividerView);
    }

    /**
     * As with the league popup, it is built once from the lotteryTypes present on first open.
     */
    private void showLotteryFilter() {
        if (lotteryFilter == null) {
            List<String> list = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity entity : lotteryTypes) {
                list.add(entity.getName());
            }
            lotteryFilter = new HotTopicFilterPopup(getActivity(), list);
            lotteryFilter.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String value) {

                    lotteryFilter.dismiss();
                    // Picking this one name refreshes the popup in place and stays on this screen;
                    // any other entry opens MatchGuessActivity with that entry's id.
                    if ("亚盘".equals(value)) {
                        lotteryFilter.refresh("亚盘");
                    } else {
                        int id = lotteryTypes.get(position).getId();
                        startActivity(MatchGuessActivity.newIntent(getActivity(), id));
                    }
                }
            });
        }
        lotteryFilter.show(mDividerView);
    }

    @Override
    public void onOddsSelected(LaunchBstModel.MatchListEntity match) {
        // Tapping odds opens the bet dialog fragment through the child fragment manager, with the
        // match passed in.
        BetDialogFragment.showWithMatch(getActivity(),getChildFragmentManager(),match);
    }

    @Override
    public void onGuessAction(MatchOddsItem item) {
        // The bet page opens only when the login check returns true.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            openBetPage(item.getMatch(),item);
        }
    }

    /**
     * Builds the match description and a comma-joined match string, then opens
     * MatchGuessBetActivity. Fields in order: match id, home name, home id, away name, away id,
     * sale close time in seconds, concede value, side flag, chosen odds, company name. Values are
     * joined as they are, without escaping.
     */
    private void openBetPage(LaunchBstModel.MatchListEntity match,MatchOddsItem item) {
        List<MatchDataInfo.Match> matches = new ArrayList<>();
        // Label shown on the bet page, formed as league, a colon, then home vs away.
        String matchName = String.format("%s: %s vs %s", match.getLeagueName(), match
                .getTeamHName(), match.getTeamAName());
        matches.add(new MatchDataInfo.Match(matchName, item.getLabel()));
        LaunchBstModel.MatchListEntity match2 = item.getMatch();
        StringBuilder m = new StringBuilder("");
        m.append(match2.getMatchId()).append(",");
        m.append(match2.getTeamHName()).append(",");
        m.append(match2.getTeamHId()).append(",");
        m.append(match2.getTeamAName()).append(",");
        m.append(match2.getTeamAId()).append(",");
        // Milliseconds are divided down to whole seconds; 1,700,000,000,123 ms becomes
        // 1,700,000,000.
        m.append(match2.getSaleCloseTime().getTime() / 1000).append(",");
        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = item.getOdds();
        LaunchBstModel.CompanysData company = item.getCompany();
        m.append(oddsListEntity.getConcedeVal()).append(",");

        //角标 1为主队胜，-1为客队胜
        int index = item.getIndex();
        // An index of 1 gives flag 1 and the home odds. Any other index, for example 2, gives flag
        // -1 and the away odds.
        if (index == 1) {
            m.append("1").append(",");
        } else {
            m.append("-1").append(",");
        }
        //主队盘口，客队盘口
        if (index == 1) {
            m.append(oddsListEntity.getHOdds()).append(",");
        } else {
            m.append(oddsListEntity.getAOdds()).append(",");
        }
        m.append(company.getCompanyName());
        MatchDataInfo info = new MatchDataInfo();
        info.setMatches(matches);
        info.setMatchDate(m.toString());
        // The match id on the info object comes from parsing the item's title, not from the
        // match's own id.
        info.setMatchId(NumberUtils.parseInt(item.getTitle()));
        startActivity(MatchGuessBetActivity.newIntent(getContext(), info));
    }

    private void placeBet(MatchOddsItem item,int score,String content) {
        if (item == null) { return; }
        if (MyApplication.getLoginUserInfo().getBetScore()<score) {
            showToast(getString(R.string.game_money_no_enough));
            return;
        }
        if (score == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }
        LaunchBstModel.MatchListEntity match = item.getMatch();
        StringBuilder m = new StringBuilder("");
        m.append(match.getMatchId()).append(",");
        m.append(match.getTeamHName()).append(",");
        m.append(match.getTeamHId()).append(",");
        m.append(match.getTeamAName()).append(",");
        m.append(match.getTeamAId()).append(",");
        m.append(match.getSaleCloseTime().getTime() / 1000).append(",");
        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = item.getOdds();
        LaunchBstModel.CompanysData company = item.getCompany();
        m.append(oddsListEntity.getConcedeVal()).append(",");

        //角标 1为主队胜，-1为客队胜
        int index = item.getIndex();
        if (index == 1) {
            m.append("1").append(",");
        } else {
            m.append("-1").append(",");
        }
        //主队盘口，客队盘口
        if (index == 1) {
            m.append(oddsListEntity.getHOdds()).append(",");
        } else {
            m.append(oddsListEntity.getAOdds()).append(",");
        }
        m.append(company.getCompanyName());
        postBet(m.toString(), score, item.getTitle(), content);
    }

    private void postBet(String matchData, int amount, String type, String content) {
        String url = ApiUrls.ApiWebserviceBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", type);
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(amount));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("content", content);
        params.put("matchData", matchData);
        LogUtil.logMessage("aaa", "投注：" + url);
        if (getActivity() == null || getActivity().isFinishing()) { return; }
        httpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);

                LogUtil.logMessage("aaa", "投注结果：" + response);
                ABaseModel abaseModel = JsonHelper.parseObjectQuietly(response, ABaseModel.class);
                if (abaseModel == null) { //数据格式不正确
                    showToast("投注出现错误");
                } else {
                    showToast(abaseModel.getMsg());
                    if (abaseModel.getCode() == 0 && abaseModel.getStatus() == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (betDialog != null) {
                                    betDialog.dismissAllowingStateLoss();
                                }
                            }
                        }, 100);
                    }
                    StatisticsManager.logEvent(getActivity(), "50005",
                            "球王争霸-赛事竞猜-下注");
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            }
        });
    }
}
