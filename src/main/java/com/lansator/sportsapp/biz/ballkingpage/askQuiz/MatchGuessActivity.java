/*
 * Runs a screen where the logged-in user picks matches and odds, sets a stake in guess coins and
 * places a guess. onCreate binds the views and calls initViews, which loads the filter menu, the
 * stake presets and the match list over httpUtil. The match groups are flattened into
 * displayMatches for MatchGuessAdapter. The shared field lotteryType picks the list endpoint, the
 * row type and how the user's selection is turned into the comma-and-bar matchData string. A guess
 * goes out by one of two paths: registerMuteReceiver posts it straight from the bottom bar, and
 * showBetSelectDialog hands a MatchDataInfo to BetSelectScoreDialog, which submits through
 * MatchGuessApi. League choices from the popup or from MatchGuessFilterActivity end up in
 * selectedLeagueIds, and every change to the filters or the type reloads the list through
 * initTitleBar.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchGuessAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.MatchGuessLotteryAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.other.BetOptionGroup;
import com.lansator.sportsapp.biz.ballkingpage.other.HotTopicFilterPopup;
import com.lansator.sportsapp.biz.ballkingpage.other.MatchGuessInputPopWin;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.model.ballKing.MatchGuessMenu;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.statistics.ClickLogApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 球王过关竞猜
 */

public class MatchGuessActivity extends AbstractActivity implements  MatchGuessAdapter.OnGroupToggleListener ,
        MatchGuessInputPopWin.BetListener{

    /**
     * The annotated views are injected by ButterKnife.bind in onCreate, so they are null until
     * that call, and every method that touches them must run after it.
     */
    @BindView(R.id.match_guess_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.match_guess_help_btn)
    ImageView mHelpBtn;
    @BindView(R.id.match_guess_lottery_tv)
    TextView mLotteryTv;
    @BindView(R.id.match_guess_league_tv)
    TextView mLeagueTv;
    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;
    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;
    @BindView(R.id.match_guess_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mBetScore1Tv;
    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mBetScore2Tv;
    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mBetScore3Tv;
    /**
     * Custom-amount option: unlike the three preset buttons, tapping it swaps the bottom bar for
     * the input layout and opens MatchGuessInputPopWin.
     */
    @BindView(R.id.match_guess_bet_other_tv)
    TextView mBetOtherTv;
    /**
     * Shown only while the custom-amount popup is open; it is also the view the popup is anchored
     * to in showInputPopWin.
     */
    @BindView(R.id.match_guess_bet_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.match_guess_bet_input_edt)
    EditText mInputEdt;
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mBetCommitBtn;
    @BindView(R.id.match_guess_bet_score_layout)
    LinearLayout mBetScoreLayout;
    @BindView(R.id.match_guess_bet_score_tv)
    TextView mBetScoreTv;
    @BindView(R.id.match_guess_score_layout)
    LinearLayout mScoreLayout;
    @BindView(R.id.match_guess_score_tv)
    TextView mScoreTv;
    @BindView(R.id.match_guess_filter_btn)
    ImageView mFilterBtn;
    @BindView(R.id.match_guess_divider_view)
    View mDividerView;
    /**
     * Spacer at the bottom of the content whose height tracks the bottom bar: selectBetScore sets
     * it to 76dp when the popup opens, and onDismiss sets it back to 180dp.
     */
    @BindView(R.id.match_guess_bottom_placeholder)
    View mBottomPlaceView;
    /**
     * Sticky date header over the list. updateListTitle shows, relabels and shifts it on every
     * scroll.
     */
    @BindView(R.id.match_guess_list_title_layout)
    LinearLayout mListTitleLayout;
    @BindView(R.id.match_guess_title_tv)
    TextView mListTitleTv;

    @BindView(R.id.top_bar_layout)
    RelativeLayout mTopBarLayout;
    // 球王状态控制器
    private LoadStatusView stateLayoutManager;

    /**
     * Holds the lottery header view followed by the flattened rows. Both submission paths read the
     * user's selection back from it (getSelectedPosition or getCheckedEntities).
     */
    private MatchGuessAdapter matchGuessAdapter;

    /**
     * Kept as a field because updateListTitle asks it for the first visible position.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.match_information_match_text_view)
    TextView mMatchTv;

    @BindView(R.id.selection_list_ll)
    LinearLayout mSelectionListLl;

    //过关竞猜菜单过滤项目
    private List<MatchGuessMenu.FilterEntity> lotteryFilters = new ArrayList<>();
    //赛事过滤菜单
    private List<MatchGuessMenu.FilterEntity> matchFilters = new ArrayList<>();
    // 投注积分信息
    private MatchGuessBetScore.DataEntity betScoreData;

    /**
     * Match groups exactly as the server returned them. They are kept apart from the adapter rows
     * so that collapsing or expanding a group can find that group's matches by number.
     */
    private List<LaunchBstModel> launchModels = new ArrayList<>();
    /**
     * Flattened rows: one title entity per group followed by that group's matches, in the order
     * refreshMatchList builds them.
     */
    private List<LaunchBstModel.MatchListEntity> displayMatches = new ArrayList<>();

    /**
     * Stake presets in server order. Indices 0, 1 and 2 back the three preset buttons; any further
     * entries are not shown.
     */
    private List<MatchGuessBetScore.ScoreEntity> betScores = new ArrayList<>();

    /**
     * League id picked in the league popup. It is copied at once into selectedLeagueIds, which is
     * what the list request actually sends.
     */
    @Deprecated
    private int leagueId = 0;
    /**
     * Comma-separated league ids appended to the list URL as the leagueId query value. It holds
     * "0" at start and again whenever the filter screen returns an empty selection.
     */
    private String selectedLeagueIds = "0";

    public static final String PARAMS_TYPE_KEY = "params_type";
    public static final int TYPE_VALUE_1 = 1;
    public static final int TYPE_VALUE_2 = 2;

    /**
     * Current play type. It is overwritten from the intent extra in initViews, and later by the
     * header grid or the lottery popup. Values above 4 take the single-match odds path; 1 to 4
     * take the multi-match path.
     */
    private int lotteryType = 0;
    private int unusedType = 0;
    /**
     * Stake to submit. The preset buttons, validateBetInput and onBetConfirmed all write it, and
     * registerMuteReceiver refuses to submit while it is 0.
     */
    private int betScore = 0;

    private String lotteryName = "";
    private MatchGuessApi matchGuessApi;

    /**
     * Last selection returned by the filter screen. It is passed back in when that screen is
     * opened again.
     */
    private  List<MatchGuessMenu.FilterEntity> selectedFilters = new ArrayList<>();

    /**
     * Play types: 1 to 4 check a fixed number of matches in the submission paths, while 5
     * (over/under) and 6 (Asian handicap) send a single selected match with the first company's
     * odds.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_TRIPLE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_OVER_UNDER = 5;
    public static final int TYPE_ASIAN_HANDICAP = 6;

    /**
     * One click handler for all bound buttons, dispatched on view id.
     */
    @OnClick({R.id.match_guess_back_btn,
            R.id.match_guess_help_btn,
            R.id.match_guess_lottery_tv,
            R.id.match_guess_league_tv,
            R.id.match_guess_bet_score1_tv,
            R.id.match_guess_bet_score2_tv,
            R.id.match_guess_bet_score3_tv,
            R.id.match_guess_bet_commit_btn,
            R.id.match_guess_score_layout,
            R.id.match_guess_filter_btn,
            R.id.match_guess_bet_sure_btn,
            R.id.match_guess_bet_other_tv,R.id.next_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_guess_back_btn:
                onBackPressed();
                break;
            // Dialog path: builds the selection into a MatchDataInfo and lets BetSelectScoreDialog
            // choose the stake and submit.
            case R.id.next_tv:
                showBetSelectDialog();
                break;
            case R.id.match_guess_help_btn:
                // Opens the rules page in the app's web view with a fixed URL and title.
                Intent i = new Intent(this,MyWebViewActivity.class);
                i.putExtra(MyWebViewActivity.EXTRA_URL,"http://www.guess-rules.example/hbt/guess_rule.html");
                i.putExtra(MyWebViewActivity.EXTRA_TITLE,"竞猜规则");
                startActivity(i);
                break;
            case R.id.match_guess_lottery_tv:
                showLotteryFilter();
                break;
            case R.id.match_guess_league_tv:
                showLeagueFilter();
                break;
            // The three presets and the custom-amount option share selectBetScore, which tells
            // them apart by view id.
            case R.id.match_guess_bet_score1_tv:
            case R.id.match_guess_bet_score2_tv:
            case R.id.match_guess_bet_score3_tv:
            case R.id.match_guess_bet_other_tv:
                selectBetScore(v);
                break;
            case R.id.match_guess_bet_commit_btn:
                // 点击发布推介
                StatisticsManager.logEvent(MatchGuessActivity.this, "50012", "球王争霸-球王推介-我要竞猜-发布推介");
                // 下注
                StatisticsManager.logEvent(MatchGuessActivity.this, "50006", "球王争霸-我要竞猜-赛事竞猜详情页-下注");
                // The two statistics events are logged before the selection is validated, so they
                // are recorded even when registerMuteReceiver then rejects the bet with a toast.
                registerMuteReceiver();
                ClickLogApi.reportClickPosition19(MatchGuessActivity.this,2);
                break;
            case R.id.match_guess_score_layout:
                // Checks that the user is logged in, then offers the score exchange dialog.
                showInvalidOperationAndExit();
                break;
            case R.id.match_guess_filter_btn:
                // Request code 1 is the one onActivityResult handles for the league filter screen.
                // The current menu and the previous selection are passed in so that screen can
                // show them.
                Intent intent = MatchGuessFilterActivity.createIntent(this, matchFilters, selectedFilters);
                startActivityForResult(intent, 1);
                break;
            case R.id.match_guess_bet_sure_btn:
                // Reads the typed amount, caps it at the balance and submits.
                validateBetInput();
                break;
        }
    }

    /**
     * Applies a tap on the stake row. The custom option hides the preset bar and opens the amount
     * popup. A preset copies its value into betScore and marks only the tapped button as selected.
     */
    private void selectBetScore(View v) {

        if (v.getId() == R.id.match_guess_bet_other_tv) {
            mBetScoreTv.setVisibility(View.GONE);
            mBetScoreLayout.setVisibility(View.GONE);
            mBetCommitBtn.setVisibility(View.GONE);
            mInputLayout.setVisibility(View.VISIBLE);
            // The text field is disabled while the popup is open, so the amount does not come from
            // this field on this path; the popup reports it through onBetConfirmed.
            mInputEdt.setEnabled(false);

            // Shrinks the bottom spacer to match the smaller input layout. onDismiss restores it
            // to 180dp.
            ViewGroup.LayoutParams layoutParams = mBottomPlaceView.getLayoutParams();
            layoutParams.height = AbViewUtil.dip2px(MatchGuessActivity.this, 76);
            mBottomPlaceView.setLayoutParams(layoutParams);

            showInputPopWin();

        } else {

            mBetScoreTv.setVisibility(View.VISIBLE);
            mInputLayout.setVisibility(View.GONE);

            // Maps the preset button to its index in betScores: 0, 1 or 2.
            int position = 0;

            switch (v.getId()) {
                case R.id.match_guess_bet_score1_tv:
                    position = 0;
                    break;
                case R.id.match_guess_bet_score2_tv:
                    position = 1;
                    break;
                case R.id.match_guess_bet_score3_tv:
                    position = 2;
                    break;
            }

            // If the server sent fewer presets than the tapped index (for example two presets and
            // the third button), betScore and its label keep their previous value, but the button
            // is still marked as selected below.
            if (betScores.size() > position) {
                betScore = betScores.get(position).getVal();
                mBetScoreTv.setText(String.valueOf(betScore));
            }

            // Clears the selection on all four options before marking the tapped one, so exactly
            // one option looks selected.
            mBetScore1Tv.setSelected(false);
            mBetScore2Tv.setSelected(false);
            mBetScore3Tv.setSelected(false);
            mBetOtherTv.setSelected(false);
            v.setSelected(true);
        }
    }

    /**
     * The most recently shown custom-amount popup. A new one is built on every showInputPopWin
     * call.
     */
    private MatchGuessInputPopWin inputPopWin;

    /**
     * Builds the amount popup with the level image and price from the stake data. Before
     * loadBetScore has succeeded, both are passed as empty strings. The activity registers itself
     * as the listener, so it gets onBetConfirmed and onDismiss.
     */
    private void showInputPopWin() {

        String level = "";
        String price = "";
        if (betScoreData != null) {
            level = betScoreData.getLvImg();
            price = betScoreData.getPrice();
        }
        inputPopWin = new MatchGuessInputPopWin(this, level, price);
        inputPopWin.setListener(this);
        inputPopWin.showAt(mInputLayout);
    }

    /**
     * Stake from the text field, capped at the user's balance. For example, 500 typed with a
     * balance of 300 sets betScore to 300, while 200 stays 200. An empty field stops here with the
     * input hint.
     */
    private void validateBetInput() {

        String input = mInputEdt.getText().toString();

        if (TextUtils.isEmpty(input)) {
            ToastUtil.getInstance(MatchGuessActivity.this).show(getString(R.string.match_guess_bet_input_hint));
            return;
        }

        // This local shadows the betScore field and holds the balance from the login info. The
        // field is set through this.betScore on the next line.
        int betScore = MyApplication.getLoginUserInfo().getBetScore();
        int userInput = NumberUtils.parseInt(input);
        this.betScore = userInput > betScore ? betScore : userInput;

        registerMuteReceiver();
    }

    /**
     * Both popups are built on first use and then reused, so their entries are fixed to the menu
     * lists as they were at the first tap.
     */
    private HotTopicFilterPopup leagueFilterPopWin;
    private HotTopicFilterPopup lotteryFilterPopWin;

    /**
     * League popup. Picking an entry stores its id, replaces selectedLeagueIds with that single id
     * and reloads the list, which discards any multi-league selection made in the filter screen.
     */
    private void showLeagueFilter() {
        if (leagueFilterPopWin == null) {
            List<String> filters = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity e : matchFilters) {
                filters.add(e.getName());
            }
            leagueFilterPopWin = new HotTopicFilterPopup(MatchGuessActivity.this, filters);
            // Marks in the league popup the name of the lottery filter whose id equals the current
            // lotteryType.
            for (MatchGuessMenu.FilterEntity e : lotteryFilters) {
                if (lotteryType == e.getId()) {
                    leagueFilterPopWin.refresh(e.getName());
                }
            }
            leagueFilterPopWin.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String name) {
                    mLeagueTv.setText(name);
                    // position indexes matchFilters directly because the popup's name list was
                    // built from it in the same order.
                    leagueId = matchFilters.get(position).getId();
                    selectedLeagueIds = String.valueOf(leagueId);
                    leagueFilterPopWin.dismiss();
                    initTitleBar();
                }
            });
        }
        leagueFilterPopWin.show(mDividerView);
    }

    /**
     * Lottery popup. Picking an entry changes lotteryType and reloads the list, so the endpoint,
     * row types and submission path all follow the new type.
     */
    private void showLotteryFilter() {
        if (lotteryFilterPopWin == null) {
            List<String> filters = new ArrayList<>();
            for (MatchGuessMenu.FilterEntity e : lotteryFilters) {
                filters.add(e.getName());
            }
            lotteryFilterPopWin = new HotTopicFilterPopup(MatchGuessActivity.this, filters);
            lotteryFilterPopWin.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String name) {
                    lotteryName = name;
                    lotteryFilterPopWin.dismiss();
                    mLotteryTv.setText(lotteryName);

                    // As with leagues, position maps one-to-one onto lotteryFilters because the
                    // names were copied from it in order.
                    lotteryType = lotteryFilters.get(position).getId();
                    initTitleBar();

                }
            });
        }
        lotteryFilterPopWin.show(mDividerView);
    }

    /**
     * Setup in dependency order: the API must exist before onDestroy disposes it, lotteryType must
     * be read before the header adapter receives it, and the adapter must exist before the header
     * is added and the list is loaded.
     */
    private void initViews() {
        matchGuessApi = new MatchGuessApi(this);
        // An activity started without the extra opens on the Asian handicap type.
        lotteryType = getIntent().getIntExtra(PARAMS_TYPE_KEY, TYPE_ASIAN_HANDICAP);

        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        matchGuessAdapter = new MatchGuessAdapter(this);
        matchGuessAdapter.setDisplayMode(2);
        matchGuessAdapter.setToggleListener(this);

        mRecyclerView.setAdapter(matchGuessAdapter);

        // Shows the guess-coin balance from the cached login info; it is not refreshed by this
        // screen after a bet.
        mScoreTv.setText(String.valueOf(MyApplication.getLoginUserInfo().getBetScore()));

        // The three loads below run independently and their responses may arrive in any order.
        // Each one only touches its own fields and views.
        addLotteryHeader();
        loadFilterMenu();
        loadBetScore();
        initTitleBar();

        // Recomputes the sticky title on every scroll step.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateListTitle();
            }
        });
        // These match information views stay hidden on this screen.
        mMatchTv.setVisibility(View.GONE);
        mSelectionListLl.setVisibility(View.GONE);

    }

    /**
     * Fetches the lottery and league filter lists. On a parsed response with code 0 it replaces
     * both lists, labels the lottery view with the entry whose id equals lotteryType, and only
     * then shows the filter button. A failed or unparsed response leaves the lists empty and the
     * button as it was.
     */
    private void loadFilterMenu() {

        String url = ApiUrls.ApiNiuGetMenuUrl;
        LogUtil.logMessage("aaa", "球王下拉菜单:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                MatchGuessMenu menu = JsonHelper.parseObjectQuietly(s, MatchGuessMenu.class);
                if (menu != null && menu.getCode() == 0 && menu.getData() != null) {
                    // The lists are replaced, not merged, so a popup already built keeps the names
                    // from its first use.
                    lotteryFilters = menu.getData().getLotteryType();
                    matchFilters = menu.getData().getMatchType();
                    for (MatchGuessMenu.FilterEntity e2 : lotteryFilters) {
                        if (lotteryType == e2.getId()) {
                            mLotteryTv.setText(e2.getName());
                        }
                    }
                    mFilterBtn.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Loads the stake presets together with the level image and price. Any response that parses
     * with data refills betScores and refreshes the stake views; otherwise a toast reports the
     * failure and the presets stay as they were.
     */
    private void loadBetScore() {

        String url = ApiUrls.ApiNiuGetBetScoreV6Url;
        LogUtil.logMessage("aaa", "获取投注积分信息:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                LogUtil.logMessage("aaa", "获取投注积分结果：" + s);
                MatchGuessBetScore betScore = JsonHelper.parseObjectQuietly(s, MatchGuessBetScore.class);
                // Unlike loadFilterMenu, this check does not look at the response code, only at
                // whether data is present.
                if (betScore != null && betScore.getData() != null) {
                    betScoreData = betScore.getData();
                    betScores.clear();
                    betScores.addAll(betScoreData.getScore());
                    updateBetScoreButtons();
                    updateLevelAndPrice();
                } else {
                    showToast("获取投注积分失败");
                }
            }
        });
    }

    /**
     * Requires betScoreData to be set; it is called only after the success check in loadBetScore.
     */
    private void updateLevelAndPrice() {
        ImageLoadUtil.getInstance().display(betScoreData.getLvImg(), mLevelIv);
        mPriceTv.setText(getString(R.string.global_price_unit, betScoreData.getPrice()));
    }

    /**
     * Shows one preset button per available preset, up to three. The first preset is pre-selected
     * and becomes the default stake. For example, presets [10, 50, 100] show all three buttons and
     * set betScore to 10, while a single preset [20] shows only the first button.
     */
    private void updateBetScoreButtons() {
        if (betScores.size() > 0) {
            int score = betScores.get(0).getVal();
            mBetScore1Tv.setVisibility(View.VISIBLE);
            mBetScore1Tv.setText(String.valueOf(score));
            mBetScore1Tv.setSelected(true);
            mBetScoreTv.setText(String.valueOf(score));
            betScore = score;
        }
        if (betScores.size() > 1) {
            int score = betScores.get(1).getVal();
            mBetScore2Tv.setVisibility(View.VISIBLE);
            mBetScore2Tv.setText(String.valueOf(score));
        }
        if (betScores.size() > 2) {
            int score = betScores.get(2).getVal();
            mBetScore3Tv.setVisibility(View.VISIBLE);
            mBetScore3Tv.setText(String.valueOf(score));
        }
    }

    /**
     * Opens the score exchange dialog once the login check passes.
     */
    private void showInvalidOperationAndExit() {
        if (AppHelper.checkLoginOrRedirect(this)) {
            ExchangeScoreDialog.show(this, getSupportFragmentManager());
        }
    }

    /**
     * Validates the current stake and selection, serializes the selected matches into matchData
     * and posts the guess. Each failed check shows a toast and returns before any request is made.
     * The lottery type decides whether one highlighted match (types above 4) or a set of checked
     * matches (types 1 to 4) is sent.
     */
    private void registerMuteReceiver() {
        /**
         * 下注 先获取竞彩金币 比较
         */
        int betScore = MyApplication.getLoginUserInfo().getBetScore();

        // Stake checks come first: a stake above the balance or a stake of 0 stops here with the
        // same toast, before any match is examined.
        if (betScore < this.betScore) {
            ToastHelper.makeText(MatchGuessActivity.this, "竞猜金币不能为0").show();
            return;
        }

        //下注没有选择
        if (this.betScore == 0) {
            ToastHelper.makeText(MatchGuessActivity.this, "竞猜金币不能为0").show();
            return;
        }
        // matchData holds one record per match: id, home name, home id, away name, away id, sale
        // close time, handicap, side, odds and source, separated by commas. Records are joined by
        // a vertical bar.
        String matchData = "";
        String url = ApiUrls.ApiWebserviceBetV6Url;

        List<LaunchBstModel.MatchListEntity> qualification = new ArrayList<>();
        List<BetOptionGroup.BetOption> betOptions = new ArrayList<>();
        List<MatchDataInfo.Match> matches = new ArrayList<>();
        // Over/under and Asian handicap send only the single highlighted row; the multi-match
        // checkbox state is not used in this branch.
        if (lotteryType > 4) {
            int selected = matchGuessAdapter.getSelectedPosition();
            if (selected == -1) {
                ToastHelper.makeText(MatchGuessActivity.this, "请选择赛事", Toast.LENGTH_LONG).show();
                return;
            }
            if (displayMatches.size() <= selected) {
                return;
            }

            // The adapter reports the selected row's index among its items (the lottery header
            // is not counted), which is its index in displayMatches.
            LaunchBstModel.MatchListEntity entity = displayMatches.get(selected);
            // sb2 builds the readable label, team(handicap)odds, while sb builds the record that
            // is sent.
            StringBuilder sb2 = new StringBuilder("");
            String group = entity.getTeamHName()+"vs"+entity.getTeamAName();
            qualification.add(entity);
            StringBuilder sb = new StringBuilder("");
            sb.append(entity.getMatchId());
            sb.append(",");
            sb.append(entity.getTeamHName());
            sb.append(",");
            sb.append(entity.getTeamHId());
            sb.append(",");
            sb.append(entity.getTeamAName());
            sb.append(",");
            sb.append(entity.getTeamAId());
            sb.append(",");
            // The close time is sent in whole seconds: the millisecond value is divided by 1000,
            // so 1700000000500 ms becomes 1700000000.
            sb.append(entity.getSaleCloseTime().getTime() / 1000L);
            sb.append(",");
            // Only the first bookmaker's odds are used. If there is no company or no odds entry,
            // the record stops after the close-time field and no option or label is added.
            List<LaunchBstModel.CompanysData> companyDatas = entity.getCompanys();
            if (companyDatas.size() > 0) {
                LaunchBstModel.CompanysData companysData = companyDatas.get(0);
                List<LaunchBstModel.CompanysData.OddsListEntity> oddses = companysData.getOddsList();
                if (oddses.size() > 0) {
                    LaunchBstModel.CompanysData.OddsListEntity selectedEntity = null;
                    for (LaunchBstModel.CompanysData.OddsListEntity odds : oddses) {
                        // Asian handicap matches odds of type "an" and over/under matches "ou";
                        // the first match in the list wins. If none matches, the method stops with
                        // a toast.
                        if ((lotteryType == TYPE_ASIAN_HANDICAP && "an".equals(odds.getType())) ||
                                (lotteryType == TYPE_OVER_UNDER && "ou".equals(odds.getType()))) {
                            selectedEntity = odds;
                            break;
                        }
                    }
                    if (selectedEntity == null) {
                        showToast("获取回报率出错");
                        return;
                    }
                    // A company checkbox state of 1 means the home (or over) side: it sends side 1
                    // and the home odds. Any other value sends side -1 and the away odds.
                    int currentTeam = companysData.getCheckBoxState();
                    sb.append(selectedEntity.getConcedeVal());
                    sb.append(",");
                    if (currentTeam == 1) {
                        sb.append("1");
                    } else {
                        sb.append("-1");
                    }
                    sb.append(",");
                    if (currentTeam == 1) {
                        sb.append(selectedEntity.getHOdds());
                        sb2.append(entity.getTeamHName());
                        sb2.append("(");
                        sb2.append(selectedEntity.getConcedeVal());
                        sb2.append(")");
                        sb2.append(selectedEntity.getHOdds());
                    } else {
                        sb.append(selectedEntity.getAOdds());
                        sb2.append(entity.getTeamAName());
                        sb2.append("(");
                        sb2.append(selectedEntity.getConcedeVal());
                        sb2.append(")");
                        sb2.append(selectedEntity.getAOdds());
                    }
                    sb.append(",");
                    sb.append(companysData.getCompanyName());
                    // The option label is collected for the bet option and match lists; only
                    // matchData is sent in the request.
                    betOptions.add(new BetOptionGroup.BetOption(group,sb2.toString()));
                    matches.add(new MatchDataInfo.Match( "",sb2.toString()));
                }

            }
            matchData = sb.toString();
        } else {
            //竞彩
            qualification = matchGuessAdapter.getCheckedEntities();
            if (qualification.size() == 0) {
                ToastHelper.makeText(MatchGuessActivity.this, "请选择赛事", Toast.LENGTH_LONG).show();
            }
            // Each pass type checks an exact number of checked matches: single 1, 2-in-1 2, and
            // both of the 3-match types 3. Any other type accepts any count.
            switch (lotteryType) {
                case TYPE_SINGLE:
                    if (qualification.size() == 0) {
                        ToastHelper.makeText(MatchGuessActivity.this, "单关 需要选择一场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (qualification.size() != 1) {
                        ToastHelper.makeText(MatchGuessActivity.this, "单关 仅可选择一场赛事", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_DOUBLE:
                    if (qualification.size() != 2) {
                        ToastHelper.makeText(MatchGuessActivity.this, "2串1 需要选择两场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_TRIPLE:
                    if (qualification.size() != 3) {
                        ToastHelper.makeText(MatchGuessActivity.this, "3串1 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_FOUR:
                    if (qualification.size() != 3) {
                        ToastHelper.makeText(MatchGuessActivity.this, "3串4 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                default:
                    break;
            }

            // One record per checked match, each ending in a vertical bar.
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < qualification.size(); i++) {
                LaunchBstModel.MatchListEntity matchListEntity = qualification.get(i);

                String group = matchListEntity.getTeamHName()+"vs"+matchListEntity.getTeamAName();
                sb.append(matchListEntity.getMatchId());
                sb.append(",");
                sb.append(matchListEntity.getTeamHName());
                sb.append(",");
                sb.append(matchListEntity.getTeamHId());
                sb.append(",");
                sb.append(matchListEntity.getTeamAName());
                sb.append(",");
                sb.append(matchListEntity.getTeamAId());
                sb.append(",");
                long closeTime=matchListEntity.getSaleCloseTime().getTime()/1000;
                LogUtil.logMessage("aaa","开赛时间："+closeTime);
                sb.append(closeTime);
                sb.append(",");
                // The row's checkbox state encodes the pick: 1 to 3 are home win, draw and away
                // win with the handicap, and 4 to 6 are the same three outcomes without it.
                int state=matchListEntity.getCheckBoxState();
                // With-handicap picks send the row's handicap value; no-handicap picks send 0.
                if (state<4){
                    sb.append(matchListEntity.getRq());
                }else{
                    sb.append("0");
                }
                sb.append(",");
                // Side code: 1 for a home win (state 1 or 4), 0 for a draw (2 or 5), and -1 for
                // every other state, including a state outside 1 to 6.
                if (state==1||state==4){
                    sb.append(1);
                }else if(state==2||state==5){
                    sb.append(0);
                }else {
                    sb.append(-1);
                }
                sb.append(",");
                String option="";
                String odds="";
                String rq="";
                // Odds are chosen to match the state, for example state 2 sends the with-handicap
                // draw odds and state 6 the plain away odds. For a state outside 1 to 6 nothing is
                // appended, so that record's odds field is empty.
                switch (state) {
                    case 1:
                        sb.append(matchListEntity.getWOddsRq());
                        option=matchListEntity.getTeamHName();
                        odds=""+matchListEntity.getWOddsRq();
                        rq=""+matchListEntity.getRq();
                        break;
                    case 2:
                        sb.append(matchListEntity.getDOddsRq());
                        option="平";
                        odds=""+matchListEntity.getDOddsRq();
                        rq=""+matchListEntity.getRq();
                        break;
                    case 3:
                        sb.append(matchListEntity.getLOddsRq());
                        option=matchListEntity.getTeamAName();
                        odds=""+matchListEntity.getLOddsRq();
                        rq=""+matchListEntity.getRq();
                        break;
                    case 4:
                        sb.append(matchListEntity.getWOdds());
                        option=matchListEntity.getTeamHName();
                        odds=""+matchListEntity.getWOdds();
                        rq="0";
                        break;
                    case 5:

                        sb.append(matchListEntity.getDOdds());
                        option="平";
                        odds=""+matchListEntity.getDOdds();
                        rq="0";
                        break;
                    case 6:
                        sb.append(matchListEntity.getLOdds());
                        option=matchListEntity.getTeamAName();
                        odds=""+matchListEntity.getLOdds();
                        rq="0";
                        break;
                    default:
                        break;
                }
                // The source field is the fixed text for this lottery, followed by the record
                // separator.
                sb.append(",");
                sb.append("竞彩");
                sb.append("|");
                // Readable label in the form option(handicap)[odds]. For example, a home team
                // named A with handicap -1 and odds 1.85 gives A(-1)[1.85].
                odds=String.format("%s(%s)[%s]",option,rq,odds);
                betOptions.add(new BetOptionGroup.BetOption(group, odds));
                matches.add(new MatchDataInfo.Match( "", odds));
            }
            // Drops the trailing separator, so "r1|r2|" becomes "r1|r2".
            matchData = sb.substring(0, sb.length() - 1);
        }

        // Filled here but not passed on; the request below uses matchData directly.
        MatchDataInfo matchDataInfo=new MatchDataInfo();
        matchDataInfo.setMatchDate(matchData);
        matchDataInfo.setMatches(matches);


        // The request carries member id, play type, node id, stake, the user's cer value and the
        // serialized matches.
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", String.valueOf(lotteryType));
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(this.betScore));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchData);

        LogUtil.logMessage("aaa", "投注：" + url);
        // 参数中含有凭证，只记录赛事数据
        LogUtil.logMessage("aaa", "投注参数：" + matchData);

        // The progress dialog is tied to this request: it opens in onStart and closes in onFinish.
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                LogUtil.logMessage("aaa", "投注结果：" + s);

                ABaseModel baseModel = JsonHelper.parseObjectQuietly(s, ABaseModel.class);
                if (baseModel == null) {
                    showToast("投注出现错误");
                    return;
                }

                // The server message is always toasted once the response parses, whether or not
                // the bet succeeded.
                showToast(baseModel.getMsg());
                // Only code 0 together with status 1 closes the screen, after a one-second delay
                // so the toast can be seen.
                if (baseModel.getCode() == 0) {
                    if (baseModel.getStatus() == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }

                // The success event is posted for any parsed response, including ones with a
                // non-zero code.
                EventBus.getDefault().post(new sendPlaySuccess());
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the same matchData as registerMuteReceiver, but with labels meant for display: league
     * and teams as the group title, and option text plus odds for each pick. It then shows
     * BetSelectScoreDialog, which picks the stake and submits through MatchGuessApi. No balance or
     * stake check happens here.
     */
    private void showBetSelectDialog() {
        String matchData = "";
        List<MatchDataInfo.Match> matches = new ArrayList<>();
        List<String> options=new ArrayList<>();
        if (lotteryType > 4) {
            int selected = matchGuessAdapter.getSelectedPosition();
            if (selected == -1) {
                ToastHelper.makeText(MatchGuessActivity.this, "请选择赛事", Toast.LENGTH_LONG).show();
                return;
            }
            if (displayMatches.size() <= selected) {
                return;
            }

            LaunchBstModel.MatchListEntity entity = displayMatches.get(selected);
            // The group title has the form league: home vs away.
            String group = String.format("%s: %s vs %s",entity.getLeagueName(),entity.getTeamHName(),entity.getTeamAName());
            StringBuilder sb = new StringBuilder("");
            sb.append(entity.getMatchId());
            sb.append(",");
            sb.append(entity.getTeamHName());
            sb.append(",");
            sb.append(entity.getTeamHId());
            sb.append(",");
            sb.append(entity.getTeamAName());
            sb.append(",");
            sb.append(entity.getTeamAId());
            sb.append(",");
            sb.append(entity.getSaleCloseTime().getTime() / 1000L);
            sb.append(",");
            List<LaunchBstModel.CompanysData> companyDatas = entity.getCompanys();
            if (companyDatas.size() > 0) {
                LaunchBstModel.CompanysData companysData = companyDatas.get(0);
                List<LaunchBstModel.CompanysData.OddsListEntity> oddses = companysData.getOddsList();
                if (oddses.size() > 0) {
                    LaunchBstModel.CompanysData.OddsListEntity selectedEntity = null;
                    for (LaunchBstModel.CompanysData.OddsListEntity odds : oddses) {
                        if ((lotteryType == TYPE_ASIAN_HANDICAP && "an".equals(odds.getType())) ||
                                (lotteryType == TYPE_OVER_UNDER && "ou".equals(odds.getType()))) {
                            selectedEntity = odds;
                            break;
                        }
                    }
                    if (selectedEntity == null) {
                        showToast("获取回报率出错");
                        return;
                    }
                    int currentTeam = companysData.getCheckBoxState();
                    sb.append(selectedEntity.getConcedeVal());
                    sb.append(",");
                    if (currentTeam == 1) {
                        sb.append("1");
                    } else {
                        sb.append("-1");
                    }
                    sb.append(",");
                    String option;
                    String odds;
                    if (currentTeam == 1) {

                        sb.append(selectedEntity.getHOdds());
                        odds=selectedEntity.getHOdds();
                        // Option label: Asian handicap uses the home or away prefix and over/under
                        // uses the over or under prefix, each followed by the odds.
                        option=String.format("%s%s",lotteryType==TYPE_ASIAN_HANDICAP?"主":"大",selectedEntity.getHOdds());

                    } else {

                        sb.append(selectedEntity.getAOdds());
                        odds=selectedEntity.getAOdds();
                        option=String.format("%s%s",lotteryType==TYPE_ASIAN_HANDICAP?"客":"小",selectedEntity.getAOdds());
                    }
                    sb.append(",");
                    sb.append(companysData.getCompanyName());
                    // Each match is passed to the dialog with its group title, option label and
                    // raw odds; options collects the raw odds but is not passed on.
                    matches.add(new MatchDataInfo.Match(group,option,odds));
                    options.add(odds);
                }

            }
            matchData = sb.toString();
        } else {
            //竞彩
            List<LaunchBstModel.MatchListEntity> qualification = matchGuessAdapter.getCheckedEntities();
            if (qualification.size() == 0) {
                ToastHelper.makeText(MatchGuessActivity.this, "请选择赛事", Toast.LENGTH_LONG).show();
            }
            switch (lotteryType) {
                case TYPE_SINGLE:
                    if (qualification.size() == 0) {
                        ToastHelper.makeText(MatchGuessActivity.this, "单关 需要选择一场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (qualification.size() != 1) {
                        ToastHelper.makeText(MatchGuessActivity.this, "单关 仅可选择一场赛事", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_DOUBLE:
                    if (qualification.size() != 2) {
                        ToastHelper.makeText(MatchGuessActivity.this, "2串1 需要选择两场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_TRIPLE:
                    if (qualification.size() != 3) {
                        ToastHelper.makeText(MatchGuessActivity.this, "3串1 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                case TYPE_FOUR:
                    if (qualification.size() != 3) {
                        ToastHelper.makeText(MatchGuessActivity.this, "3串4 需要选择三场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    break;
                default:
                    break;
            }

            // The record layout and separators are the same as in registerMuteReceiver; only the
            // labels differ.
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < qualification.size(); i++) {
                LaunchBstModel.MatchListEntity matchListEntity = qualification.get(i);

                String group = String.format("%s: %s vs %s",matchListEntity.getLeagueName(),matchListEntity.getTeamHName(),
                        matchListEntity.getTeamAName());

                sb.append(matchListEntity.getMatchId());
                sb.append(",");
                sb.append(matchListEntity.getTeamHName());
                sb.append(",");
                sb.append(matchListEntity.getTeamHId());
                sb.append(",");
                sb.append(matchListEntity.getTeamAName());
                sb.append(",");
                sb.append(matchListEntity.getTeamAId());
                sb.append(",");
                long closeTime=matchListEntity.getSaleCloseTime().getTime()/1000;
                LogUtil.logMessage("aaa","开赛时间："+closeTime);
                sb.append(closeTime);
                sb.append(",");
                int state=matchListEntity.getCheckBoxState();
                if (state<4){
                    sb.append(matchListEntity.getRq());
                }else{
                    sb.append("0");
                }
                sb.append(",");
                if (state==1||state==4){
                    sb.append(1);
                }else if(state==2||state==5){
                    sb.append(0);
                }else {
                    sb.append(-1);
                }
                sb.append(",");
                String option;
                String odds;
                String rq;
                switch (state) {
                    case 1:
                        sb.append(matchListEntity.getWOddsRq());
                        // The display labels here are fixed words for home win, draw and away win,
                        // not team names.
                        option="主胜";
                        odds=""+matchListEntity.getWOddsRq();
                        rq=""+matchListEntity.getRq();
                        break;
                    case 2:
                        sb.append(matchListEntity.getDOddsRq());
                        option="平";
                        odds=""+matchListEntity.getDOddsRq();
                        rq=""+matchListEntity.getRq();
                        break;
                    case 3:
                        sb.append(matchListEntity.getLOddsRq());
                        option="客胜";
                        odds=""+matchListEntity.getLOddsRq();
                        rq=""+matchListEntity.getRq();
                        break;
                    case 4:
                        sb.append(matchListEntity.getWOdds());
                        option="主胜";
                        odds=""+matchListEntity.getWOdds();
                        rq="0";
                        break;
                    case 5:

                        sb.append(matchListEntity.getDOdds());
                        option="平";
                        odds=""+matchListEntity.getDOdds();
                        rq="0";
                        break;
                    case 6:
                        sb.append(matchListEntity.getLOdds());
                        option="客胜";
                        odds=""+matchListEntity.getLOdds();
                        rq="0";
                        break;
                    default:
                        option="";
                        odds="";
                        rq="";
                        break;
                }
                sb.append(",");
                sb.append("竞彩");
                sb.append("|");
                // Label in the form option(handicap)odds, for example a with-handicap home win at
                // -1 with odds 1.85 becomes the home-win word followed by (-1)1.85.
                option=String.format("%s(%s)%s",option,rq,odds);
                matches.add(new MatchDataInfo.Match( group, option,odds));
                options.add(odds);
            }
            matchData = sb.substring(0, sb.length() - 1);
        }
        MatchDataInfo matchDataInfo=new MatchDataInfo();
        matchDataInfo.setMatchDate(matchData);
        matchDataInfo.setMatches(matches);
        // The lottery type travels in the match id slot of MatchDataInfo.
        matchDataInfo.setMatchId(lotteryType);
        final BetSelectScoreDialog dialog =BetSelectScoreDialog.newInstance(matchDataInfo);

        // When the user confirms a stake, the bet is submitted with that score and the matchData
        // built above. A failure only toasts the error. On success the event is posted, any
        // message is toasted, and code 0 closes the dialog.
        dialog.setOnScoreSelectListener(new BetSelectScoreDialog.OnScoreSelectListener() {
            @Override
            public void confirm(int score, String pass) {
                showProgressDialog();
                matchGuessApi.submitBet(lotteryType, score, matchDataInfo.getMatchDate(), "", new ResponseCallback<ABaseModel>() {
                    @Override
                    public void onResult(ApiResponse<ABaseModel> response) {
                        dismissProgressDialog();
                        if (response.hasError()) {
                            ToastUtil.getInstance(MatchGuessActivity.this).show(response.getMessage());
                        } else {
                            EventBus.getDefault().post(new sendPlaySuccess());
                            ABaseModel baseModel = response.getData();
                            if (!TextUtils.isEmpty(baseModel.getMsg()))
                                ToastUtil.getInstance(MatchGuessActivity.this).show(baseModel.getMsg());
                            if (baseModel.getCode() == 0) {
                                // If the activity is already finishing by the time the response
                                // arrives, the dialog is left alone.
                                if (isFinishing()) return;
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });

            }
        });

        // Added with commitAllowingStateLoss so that showing the dialog does not throw if the
        // activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().add(dialog,dialog.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Inflates the lottery type grid, three columns wide, as the adapter's header row. Picking a
     * type there switches lotteryType and reloads the list, just like the lottery popup.
     */
    private void addLotteryHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_match_guess_header, mRecyclerView, false);
        RecyclerView lotteryRecyclerView = (RecyclerView) headerView.findViewById(R.id.match_guess_lottery_recycler_view);
        lotteryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        lotteryRecyclerView.addItemDecoration(new DividerGridItemDecoration(MatchGuessActivity.this));
        // The grid adapter receives the type read in initViews, so it can show the starting type
        // as selected.
        MatchGuessLotteryAdapter matchGuessLotteryAdapter = new MatchGuessLotteryAdapter(MatchGuessActivity.this, lotteryType);
        lotteryRecyclerView.setAdapter(matchGuessLotteryAdapter);
        matchGuessLotteryAdapter.setOnItemSelectedListener(new MatchGuessLotteryAdapter.OnLotteryItemSelectedListener() {
            @Override
            public void onItemSelected(MatchGuessLotteryAdapter.LotteryItem item) {
                lotteryName = item.getName();
                lotteryType = item.getType();
                initTitleBar();
            }
        });
        matchGuessAdapter.addHeaderView(headerView);
    }

    /**
     * Keeps the sticky date title in sync with the list. It is hidden while position 0 (the
     * lottery header) is at the top or the list is empty (-1). Otherwise it shows the date tag of
     * the row under its top edge and is pushed up by the next title row.
     */
    private void updateListTitle() {
        if (linearLayoutManager.findFirstVisibleItemPosition() <= 0) {
            mListTitleLayout.setVisibility(View.GONE);
            return;
        }
        mListTitleLayout.setVisibility(View.VISIBLE);

        // Rows carry their group title as a String tag. The row under a point 5px below the list
        // top gives the text to show.
        View titleView = mRecyclerView.findChildViewUnder(mListTitleTv.getMeasuredWidth() / 2, 5);
        if (titleView != null) {
            if (titleView.getTag() != null&&titleView.getTag() instanceof String) {
                String title = (String) titleView.getTag();
                mListTitleTv.setText(title);
                LogUtil.logMessage("tag","titleView");
            }
        }

        // Looks at the row just below the sticky title's bottom edge. If that row is the next
        // group's title background, the sticky title is pushed up ahead of it.
        View indicatorView = mRecyclerView.findChildViewUnder(
                mListTitleLayout.getMeasuredWidth() / 2,
                mListTitleLayout.getMeasuredHeight()
                        + 1);
        if (indicatorView != null && indicatorView.getId() == R.id.match_guess_title_ll_bg) {
            // The offset is how far that title row reaches into the sticky title. For example, a
            // 40px sticky title and a next title row at top 30 give a translation of -10, so the
            // two meet without overlapping.
            int dis = indicatorView.getTop() - mListTitleLayout.getMeasuredHeight();
            if (indicatorView.getTop() > 0) {
                mListTitleLayout.setTranslationY(dis);
                return;
            }
        }
        // Resets any earlier push once no title row is right below.
        mListTitleLayout.setTranslationY(0);
    }

    /**
     * The retry listener is set before the content view because it only calls initTitleBar, which
     * is also the call that failed. The views must be bound before setContent and initViews use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateLayoutManager = new LoadStatusView.Builder(this).build();
        stateLayoutManager.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                initTitleBar();
            }
        });

        setContentView(R.layout.activity_match_guess);

        ButterKnife.bind(this);

        ColorFilterUtil.setTintColor(mHelpBtn, R.color.white);
        ColorFilterUtil.setTintColor(mFilterBtn, R.color.white);
        setTitleBarVisible(false);
        setStatusBarVisible(false);
        // The status view wraps the RecyclerView, so showError, showEmptyWithText and showContent
        // in initTitleBar swap the list in and out.
        stateLayoutManager.setContent(mRecyclerView);
        initViews();
    }

    /**
     * Disposes every pending MatchGuessApi call so that no response from the dialog path reaches a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        matchGuessApi.disposeAll();
    }

    /**
     * Loads the match list despite its name. Types above 4 use the odds-list endpoint and the
     * others use the pass-guess match endpoint, each with the current league ids. Retry, filter
     * changes and type changes all call it again.
     */
    public void initTitleBar() {

        String url = ApiUrls.AppOddsGetQWMatchListUrl;

        if (lotteryType > 4) {
            url = ApiUrls.MATCH_GUESS_ODDS_LIST;
        }
        // For example, a selection of leagues 12 and 34 yields the URL with ?leagueId=12,34
        // appended.
        url+="?leagueId="+selectedLeagueIds;

        LogUtil.logMessage("aaa 赛事竞猜", "url:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String s, Throwable throwable) {
                super.onFailure(statusCode, s, throwable);
                // A failed request replaces the list with an error view whose retry runs this
                // method again.
                stateLayoutManager.showError("加载出现问题，请点击重试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                // An unparsed body shows the plain error view, and an empty list shows the empty
                // text. In both cases launchModels and the adapter keep the previous rows behind
                // the status view.
                List<LaunchBstModel> models = JsonHelper.parseList(s, LaunchBstModel.class);
                if (models == null) {
                    stateLayoutManager.showError();
                    return;
                }

                if (models.size() == 0) {
                    stateLayoutManager.showEmptyWithText("暂无相关赛事");
                    return;
                }

                // The raw groups are replaced only when there is data, and then flattened into
                // rows.
                launchModels.clear();
                launchModels.addAll(models);

                stateLayoutManager.showContent();
                refreshMatchList();
            }
        });
    }

    /**
     * Flattens the groups into adapter rows: a synthetic title entity carrying the group's date
     * and number, followed by that group's matches. For example, groups with 3 and 2 matches give
     * 7 rows. Every match row's view type follows lotteryType, so a type change needs this
     * rebuild.
     */
    private void refreshMatchList() {
        displayMatches.clear();
        for (LaunchBstModel model : launchModels) {
                LaunchBstModel.MatchListEntity entity = new LaunchBstModel.MatchListEntity();
                entity.setMatchDate(model.getMatchDate());
                entity.setNumber(model.getNumber());
                // The synthetic title row is what updateListTitle finds by its tag and background
                // id.
                entity.setViewType(MatchGuessAdapter.TYPE_TITLE);
                displayMatches.add(entity);

            for (LaunchBstModel.MatchListEntity matchListEntity : model.getMatchList()) {

                if (lotteryType == TYPE_ASIAN_HANDICAP) {
                    matchListEntity.setViewType(MatchGuessAdapter.TYPE_ASIA);
                } else if (lotteryType == TYPE_OVER_UNDER) {
                    matchListEntity.setViewType(MatchGuessAdapter.TYPE_OVER_UNDER);
                } else {
                    matchListEntity.setViewType(MatchGuessAdapter.TYPE_MULTI);
                }
                // Each match is stamped with its group's date and number; the number is how
                // collapse and expand find the group again.
                matchListEntity.setMatchDate(model.getMatchDate());
                matchListEntity.setNumber(model.getNumber());
                displayMatches.add(matchListEntity);
            }
        }
        // The adapter's rows are replaced as a whole; the header view is kept because it was added
        // separately.
        matchGuessAdapter.clear();
        matchGuessAdapter.addData(displayMatches);

        matchGuessAdapter.notifyDataSetChanged();
    }

    /**
     * Re-inserts a collapsed group's matches right after its title row, at the adapter position it
     * reports. The group is found by comparing numbers with launchModels.
     */
    private void addMatchesToList(LaunchBstModel.MatchListEntity model, int position) {
        for (LaunchBstModel entity : launchModels) {
            if (entity.getNumber() == model.getNumber()) {
                matchGuessAdapter.getItems().addAll(position,entity.getMatchList());
                matchGuessAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes that group's match entities from the adapter rows by equality. The reported position
     * is not used for removal.
     */
    private void removeMatchesFromList(LaunchBstModel.MatchListEntity model, int position) {
        for (LaunchBstModel entity : launchModels) {
            if (entity.getNumber() == model.getNumber()) {
                matchGuessAdapter.getItems().removeAll(entity.getMatchList());
                matchGuessAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onGroupCollapse(LaunchBstModel.MatchListEntity entity, int position) {
        removeMatchesFromList(entity,position);
    }

    @Override
    public void onGroupExpand(LaunchBstModel.MatchListEntity entity, int position) {
        addMatchesToList(entity,position);
    }

    /**
     * Popup closed: brings back the preset bar and the commit button, hides the input layout and
     * restores the 180dp spacer.
     */
    @Override
    public void onDismiss() {
         mBetScoreTv.setVisibility(View.VISIBLE);
         mBetScoreLayout.setVisibility(View.VISIBLE);
         mBetCommitBtn.setVisibility(View.VISIBLE);
         mInputLayout.setVisibility(View.GONE);

         ViewGroup.LayoutParams layoutParams=mBottomPlaceView.getLayoutParams();
         layoutParams.height=AbViewUtil.dip2px(MatchGuessActivity.this,180);
         mBottomPlaceView.setLayoutParams(layoutParams);
    }

    /**
     * The amount from the custom popup becomes the stake as-is and is submitted at once. It is not
     * capped at the balance as in validateBetInput, but registerMuteReceiver still rejects a stake
     * above the balance.
     */
    @Override
    public void onBetConfirmed(long amount) {
        betScore=(int)amount;
        registerMuteReceiver();
    }

    /**
     * Builds the launch intent; tag is the starting play type that initViews reads back with the
     * same key.
     */
    public static Intent newIntent(Context context,int tag){
        Intent intent =new Intent(context,MatchGuessActivity.class);
        intent.putExtra(MatchGuessActivity.PARAMS_TYPE_KEY,tag);
        return intent;
    }

    /**
     * Handles results with RESULT_OK only. Request 1 returns the filter selection, and request 2
     * closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                if (data == null) return;
                // The selection comes back as a serializable list of filter entities under the key
                // the filter screen uses.
                List<MatchGuessMenu.FilterEntity> selected = (List<MatchGuessMenu.FilterEntity>) data.getSerializableExtra("params_selected_item");

                //重置
                if (selected.size() == 0) {
                    // An empty selection clears the filter: the ids go back to "0" and the list
                    // reloads.
                    selectedFilters = selected;
                    selectedLeagueIds="0";
                    initTitleBar();
                    return;
                }
                //更新条件集合
                selectedFilters= selected;
                // Joins the ids with commas and no trailing comma, so ids 12 and 34 become
                // "12,34".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedFilters.size(); i++) {
                    stringBuilder.append(selectedFilters.get(i).getId());
                    if (i != selectedFilters.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                // The same set of ids in the same order skips the reload; the same ids in a
                // different order reload anyway.
                if (selectedLeagueIds.equals(stringBuilder.toString())){
                    return;
                }
                selectedLeagueIds=stringBuilder.toString();
                initTitleBar();
                break;
            // Request code 2 just finishes this activity as well.
            case 2:
                finish();
                break;
        }
    }

}
