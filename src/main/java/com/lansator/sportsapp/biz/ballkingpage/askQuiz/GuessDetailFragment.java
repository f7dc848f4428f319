/*
 * Shows one match's guessing page: a header with rolling news, the match itself, its guess
 * questions and a paged list of expert picks. It also takes bets on odds items and on answers.
 * Loading is one callback chain: loadMatchData fetches the match, loadBallRollNews the news,
 * loadGuessQuestions the questions, and loadCurrentPage the expert page. Each step starts from the
 * previous step's callback and keeps its result in a field until onResult(int, CattleManModel)
 * builds the list. A refresh resets page to 1 and reruns the whole chain, while load-more reruns
 * only the last step.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.ballGuess.MatchGuessApi;
import com.lansator.bst.api.ballking.GuessQuestionApi;
import com.lansator.bst.api.ballking.GuessQuestionCallbacks;
import com.lansator.bst.api.ballking.GuessQuestionHelper;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.GuessDetailHeaderItemDelegate;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.ballking.GuessQuestionResult;
import com.lansator.bst.model.guess.BKGuessRankTitle;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.adapter.GuessDetailAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.GuessQuestionChildID;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.LaunchBstModel.MatchListEntity;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuessDetailFragment extends BaseFragment implements
        RefreshLayout.OnRefreshListener,
        GuessDetailAdapter.OnGuessActionListener,
        LoadMoreDelegate.LoadMoreListener,
        GuessQuestionCallbacks.GuessQuestionCallback,
        GuessQuestionChildID.OnAnswerClickListener,
        DataCallbacks.CattleManDataCallback {

    /**
     * Argument key for the match id, read back in onCreate. It differs from the activity's extra
     * key, so the id reaches this fragment only through newInstance.
     */
    public static final String MATCH_ID_KEY = "MatchId";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Passed as the request tag to loadCattleMen.
     */
    private static final String TAG = GuessDetailFragment.class.getCanonicalName();
    @Nullable
    private MatchDataRepository dataLoader;
    // 竞猜问题
    @Nullable
    private GuessQuestionHelper ballKingApi;

    /**
     * First match of the match-list reply. It stays null until that load succeeds, and onAction
     * and onAnswerSelected do nothing while it is null.
     */
    MatchListEntity match;
    /**
     * Last successful guess-question result, read when page 1 is built.
     */
    @Nullable
    private GuessQuestionResult questionResult;
    /**
     * Set only when roll news returns data. A later load that gets no data leaves the previous
     * value in place.
     */
    private BallRollNews.DataEntity newsData;
    @Nullable
    private LoadMoreFooterView footerView;
    @Nullable
    private GuessDetailAdapter adapter;
    @Nullable
    private LoadingDialog loadingDialog;
    /**
     * Dialog opened by onAnswerSelected. submitAnswer and submitBet close it through this field.
     */
    @Nullable
    private MatchGuessBetDialog betDialog;
    private MatchGuessApi matchGuessApi;
    private String matchId;
    /**
     * Next expert page to request. onRefresh resets it to 1, and it rises only when a loaded page
     * reports a next page.
     */
    private int page = 1;
    /**
     * Section headers kept as single instances and reused on every list rebuild: expertTitle heads
     * the experts, crazyTitle the guess questions.
     */
    private BKGuessRankTitle expertTitle = new BKGuessRankTitle("高手推荐");
    private BKGuessRankTitle crazyTitle = new BKGuessRankTitle("疯狂竞猜");


    /**
     * The id goes into the arguments so onCreate reads it back, also when the fragment is
     * recreated.
     */
    public static GuessDetailFragment newInstance(String matchId) {
        GuessDetailFragment fragment = new GuessDetailFragment();
        Bundle args = new Bundle();
        args.putString(MATCH_ID_KEY, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loading dialog is created here, so showLoading and dismissLoading do nothing before the
     * first show. List setup and the whole load chain run only for a valid login; otherwise a
     * cover offers the login dialog.
     */
    @Override
    public void onFirstShow() {
        super.onFirstShow();

        loadingDialog = new LoadingDialog();

        if (AppHelper.isLoginValid()) {
            setupList();
        } else {
            // 显示未登录状态
            PageStateManager.getInstance().showErrorCover(rootFl, null, "登录即可参加竞猜, 点击登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppHelper.showLoginDialog(getActivity());
                }
            });
        }
    }

    /**
     * Head of the load chain. Only the first match of the first parsed model is used. An empty or
     * unparsable reply shows the empty cover, and a failed request shows the retry cover. On
     * success the chain goes on to the roll news.
     */
    public void loadMatchData() {
        String url = ApiUrls.AppOddsGetQWMatchListUrl;

        AbRequestParams params = new AbRequestParams();
        params.put("MatchId", matchId);

        LogUtil.log("aaa 赛事竞猜", "url:" + url);
        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);

                showLoadError();
            }

            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                List<LaunchBstModel> models = JsonHelper.parseList(s, LaunchBstModel.class);
                if (models != null && models.size() > 0) {
                    LaunchBstModel model = models.get(0);
                    if (model.getMatchList().size() > 0) {
                        match = model.getMatchList().get(0);
                        loadBallRollNews();
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
            }
        });
    }

    /**
     * The match id and the three loaders are ready before any view exists, so the chain started
     * from onFirstShow can use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            matchId = args.getString(MATCH_ID_KEY);
        }

        dataLoader = new MatchDataRepository();
        ballKingApi = new GuessQuestionHelper();
        matchGuessApi = new MatchGuessApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_guess_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposes the requests made through matchGuessApi, which here are the roll-news and bet
        // calls.
        matchGuessApi.disposeAll();
    }

    /**
     * Wires the refresh listener, the adapter with this fragment as its action and answer
     * listener, and the decoration. It then covers the root with the loading view before starting
     * the chain; onResult(int, CattleManModel) removes that cover.
     */
    private void setupList() {
        refreshLayout.setOnRefreshListener(this);

        adapter = new GuessDetailAdapter(getActivity(), getChildFragmentManager(), true, this);
        adapter.setAnswerListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        // Math.round turns each value into whole pixels, so a 1.5 px result becomes 2.
        int white = Math.round(ViewSizeUtil.dipToPx(getActivity(), 8));
        int lineSize = Math.round(ViewSizeUtil.dipToPx(getActivity(), 0.5f));
        int BKBackgroundColor = ContextCompat.getColor(getActivity(), R.color.light_gray);

        LineItemDecoration itemDecoration = new LineItemDecoration(LinearLayoutManager.VERTICAL, white, 0, BKBackgroundColor, lineSize, true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(this);

        PageStateManager.getInstance().showCover(rootFl, null);


        loadMatchData();
    }


    /**
     * Reruns the whole chain from the match, so news and questions are fetched again too, not only
     * the expert list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadMatchData();
    }

    /**
     * The expert page number is the page field; the result arrives in onResult(int,
     * CattleManModel).
     */
    private void loadCurrentPage() {
        //加载竞猜榜信息
        dataLoader.loadCattleMen(getActivity(), TAG, matchId, page, this);
    }

    /**
     * The result arrives in onResult(boolean, GuessQuestionResult), which continues with
     * loadCurrentPage.
     */
    private void loadGuessQuestions() {
        ballKingApi.loadGuessQuestion(getActivity(), matchId, this);
    }

    /**
     * News is optional: an error or empty data only shows a toast, and the chain goes on to the
     * guess questions in every case.
     */
    private void loadBallRollNews() {
        matchGuessApi.getRollNews(new ResponseCallback<BallRollNews>() {
            @Override
            public void onResult(ApiResponse<BallRollNews> response) {
                if (response.hasError()) {
                    ToastUtil.with(getContext()).show(response.getMessage());
                } else {
                    BallRollNews ballRollNews = response.getData();
                    if (ballRollNews.getData() != null) {
                        newsData = ballRollNews.getData();
                    } else {
                        ToastUtil.with(getContext()).show(ballRollNews.getErrMsg());
                    }
                }
                loadGuessQuestions();
            }
        });
    }

    /**
     * Both error covers retry the same way: a tap shows the loading cover again and restarts from
     * loadMatchData.
     */
    private void showEmptyView() {
        PageStateManager.getInstance().showErrorCover(rootFl, null, "暂无数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootFl, null);
                loadMatchData();
            }
        });
    }

    private void showLoadError() {
        PageStateManager.getInstance().showErrorCover(rootFl, null, "加载失败, 请点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootFl, null);
                loadMatchData();
            }
        });
    }

    /**
     * Builds one page of items and gives them to the adapter with the page number. Page 1 starts
     * with the header, then the match, then crazyTitle and the questions if there are any; every
     * successful page then adds expertTitle and its experts. For example, page 1 with a match, two
     * questions and three experts gives header, match, crazyTitle, q1, q2, expertTitle, e1, e2,
     * e3. Page 2 gives expertTitle and its own experts.
     */
    @Override
    public void onResult(int code, @Nullable CattleManModel model) {
        // Both loading indicators end here, on success and on failure alike.
        refreshLayout.setRefreshing(false);
        PageStateManager.getInstance().removeCover(rootFl);

        List<Object> items = new ArrayList<>();

        if (page == 1) {

            if (match != null) {
                items.add(0, match);
            }

            GuessDetailHeaderItemDelegate.HeaderItemData itemData = new GuessDetailHeaderItemDelegate.HeaderItemData();
            if (newsData != null) {
                itemData.setData(newsData);
            }
            // Inserted at index 0 after the match, so the header comes first and the match second.
            // The header is added even without news, with empty data.
            items.add(0, itemData);

            if (questionResult != null && questionResult.getData() != null && !questionResult.getData().isEmpty()) {
                items.add(crazyTitle);
                items.addAll(questionResult.getData());
            }
        }

        // A code other than 200, or a null model, still passes the page-1 prefix items to the
        // adapter (an empty list for later pages) and marks the footer as failed.
        if (code == 200 && model != null) {
            List<CattleManModel.DataEntity> entityList = model.getData();
            //竞猜高手推荐表头
            items.remove(expertTitle);
            items.add(expertTitle);

            items.addAll(entityList);

            adapter.setPageData(page, items);

            boolean hasNext = model.isHasNext();

            if (hasNext) {
                // page advances after setPageData, so the adapter receives the page just loaded
                // and the next load-more asks for the following one.
                page++;
            }

            LoadMoreFooterView.applyState(footerView, hasNext, false);
        } else {

            adapter.setPageData(page, items);

            LoadMoreFooterView.applyState(footerView, false, true);
        }
    }


    /**
     * Odds-item taps need a loaded match, and the bet dialog opens only when the login guard
     * returns true.
     */
    @Override
    public void onAction(MatchOddsItem item) {
        if (match == null) {
            return;
        }

        if (LoginGuard.getInstance().requireLoginFragment(this)) {
            showBetDialog(item);
        }
    }

    /**
     * The page match supplies the display name, while the item's own match and odds supply the bet
     * data. BetSelectScoreDialog is then shown, and its confirm handler posts the bet.
     */
    private void showBetDialog(final MatchOddsItem item) {

        List<MatchDataInfo.Match> matches = new ArrayList<>();
        String leagueName = match.getLeagueName();
        String teamH = match.getTeamHName();
        String teamA = match.getTeamAName();

        // League L with teams A and B gives "L: A vs B".
        String matchName = String.format("%s: %s vs %s", leagueName, teamH, teamA);

        matches.add(new MatchDataInfo.Match(matchName, item.getLabel(), item.getExtra()));

        MatchListEntity entity = item.getMatch();
        int matchId = entity.getMatchId();
        String teamHName = entity.getTeamHName();
        int teamHId = entity.getTeamHId();
        String teamAName = entity.getTeamAName();
        int teamAId = entity.getTeamAId();
        // Close time in whole seconds: integer division drops the remainder, so 12345 ms gives 12.
        long saleCloseTime = entity.getSaleCloseTime().getTime() / 1000;
        String concedeVal = item.getOdds().getConcedeVal();
        String wname = item.getSubtitle();

        // Eight comma-joined fields in this order: match id, home name, home id, away name, away
        // id, close seconds, concede value, subtitle. For example: "7,A,1,B,2,12,0.5,X".
        String date = matchId + "," + teamHName + "," + teamHId + "," + teamAName + "," + teamAId + "," +
                saleCloseTime + "," + concedeVal + "," + wname;

        MatchDataInfo dataInfo = new MatchDataInfo();
        dataInfo.setMatches(matches);
        dataInfo.setMatchDate(date);

        // The item title parsed as a number serves as the info's match id here and as the bet type
        // in confirm.
        int id = NumberUtils.parseInt(item.getTitle());
        dataInfo.setMatchId(id);

        // This local dialog is separate from the betDialog field, and its confirm handler closes
        // this instance.
        final BetSelectScoreDialog betDialog = BetSelectScoreDialog.newInstance(dataInfo);
        final MatchDataInfo matchData = dataInfo;
        betDialog.setOnScoreSelectListener(new BetSelectScoreDialog.OnScoreSelectListener() {
            @Override
            public void confirm(int stake, String scale) {
                showLoading();


                int type = NumberUtils.parseInt(item.getTitle());
                matchGuessApi.submitBet(type, stake, matchData.getMatchDate(), "", new ResponseCallback<ABaseModel>() {
                    @Override
                    public void onResult(ApiResponse<ABaseModel> response) {
                        dismissLoading();

                        if (response.hasError()) {
                            ToastUtil.with(getContext()).show(response.getMessage());
                        } else {
                            // The event is posted whenever the request itself succeeds, even if
                            // data.getCode() is not 0. The dialog closes only for code 0 and only
                            // while the activity is not finishing.
                            EventBus.getDefault().post(new sendPlaySuccess());

                            ABaseModel data = response.getData();
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtil.with(getContext()).show(data.getMsg());
                            }

                            if (data.getCode() == 0 && !getActivity().isFinishing()) {
                                betDialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
            }
        });
        // Added through the child fragment manager with state loss allowed, tagged with its class
        // name.
        getChildFragmentManager().beginTransaction().add(betDialog, betDialog.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Validates the stake, then builds the same comma-joined match data as showBetDialog and hands
     * it to submitBet. The balance check comes first: with a bet score of 50, a stake of 80
     * reports not enough money. A stake of 0 passes that check and then gets the zero-stake
     * message.
     */
    private void placeBet(MatchOddsItem item, int amount) {
        if (item == null) {
            return;
        }

        int currScore = MyApplication.getLoginUserInfo().getBetScore();
        if (currScore < amount) {
            showToast(getString(R.string.game_money_no_enough));
            return;
        }

        if (amount == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }


        MatchListEntity match = item.getMatch();
        int matchId = match.getMatchId();
        String teamHName = match.getTeamHName();
        int teamHId = match.getTeamHId();
        String teamAName = match.getTeamAName();
        int teamAId = match.getTeamAId();
        long closeTime = match.getSaleCloseTime().getTime() / 1000;
        String concedeVal = item.getOdds().getConcedeVal();
        String subTitle = item.getSubtitle();

        String matchData = matchId + "," + teamHName + "," + teamHId + "," + teamAName + "," + teamAId + "," +
                closeTime + "," + concedeVal + "," + subTitle;

        submitBet(matchData, amount, item.getTitle());
    }

    /**
     * Posts the bet form; the loading dialog is shown from onStart until onFinish.
     */
    private void submitBet(String matchData, int amount, String type) {
        String url = ApiUrls.ApiWebserviceBetV6Url;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", type);
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(amount));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchData);

        LogUtil.log("aaa", "投注：" + url);
        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();
            }

            @Override
            public void onStart() {
                super.onStart();

                showLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.log("aaa", "投注结果：" + content);
                ABaseModel baseModel = JsonHelper.parseObject(content, ABaseModel.class);
                if (baseModel == null) {
                    showToast("投注出现错误");
                    return;
                }
                showToast(baseModel.getMsg());
                // The bet counts as placed only when code is 0 and status is 1; the betDialog
                // field is then closed after 100 ms.
                if (baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (betDialog != null) {
                                betDialog.dismissAllowingStateLoss();
                            }
                        }
                    }, 100);
                }

                // Posted for every reply that parses, whatever its code. A reply that does not
                // parse returns before this.
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });
    }

    private void showToast(String msg) {
        ToastUtil.with(getActivity()).show(msg);
    }

    /**
     * Shown on the activity's fragment manager rather than the child one.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Keeps the footer for later applyState calls. If page is still 1, the first page had no next
     * page, so the footer goes to the end state and no request is made.
     */
    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView view) {
        footerView = view;

        // 没有更多数据
        if (!view.canLoadMore() || page <= 1) {
            view.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }

        view.setStatus(LoadMoreFooterView.LoadState.LOADING);
        loadCurrentPage();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        // This overload loads the current page with no end-of-list check.
        loadCurrentPage();
    }

    /**
     * On failure the chain stops here, and the retry view is shown.
     */
    @Override
    public void onResult(boolean status, GuessQuestionResult result) {
        // On success the questions are stored for the page-1 build, and the chain continues with
        // the expert page.
        if (status && result != null) {
            questionResult = result;
            loadCurrentPage();
        } else {
            refreshLayout.setRefreshing(false);
            showLoadError();
        }
    }

    /**
     * Needs a loaded match and passes through the login guard. The answer description is formatted
     * into the text given to SpanUtil.colorize, with red as its only colour. If showDialog returns
     * null, no bet listener is set.
     */
    @Override
    public void onAnswerSelected(final GuessAnswer answer) {

        if (match == null) return;

        if (LoginGuard.getInstance().requireLoginFragment(this)) {
            Spanned spanned = SpanUtil.colorize(String.format("选择：[(%s)]", answer.getDesc()), new int[]{Color.RED});
            betDialog = MatchGuessBetDialog.showDialog(getActivity(), getChildFragmentManager(), spanned);
            if (betDialog != null) {
                betDialog.setOnBetListener(new MatchGuessBetDialog.OnBetListener() {
                    @Override
                    public void onBet(int amount) {
                        submitAnswer(answer, amount);
                    }
                });
            }
        }
    }

    /**
     * Posts the chosen answer and stake for the current match id. The reply message is shown
     * whether it comes from the error or from the data. The dialog is closed and sendPlaySuccess
     * is posted even when the request failed.
     */
    private void submitAnswer(GuessAnswer answer, int stake) {
        GuessQuestionApi.postGuess(getActivity(), String.valueOf(match.getMatchId()), answer.getId(), stake, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                String msg;
                if (response.hasError()) {
                    msg = response.getMessage();
                } else {
                    msg = response.getData().getMessage();
                }
                ToastUtil.with(getActivity()).show(msg);
                if (betDialog != null) {
                    betDialog.dismissAllowingStateLoss();
                }
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });
    }
}
