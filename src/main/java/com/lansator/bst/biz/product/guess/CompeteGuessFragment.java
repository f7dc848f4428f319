/*
 * Builds one RecyclerView list of guessing sections for a live room and, unless the league id is
 * "0", for a league as well. A full reload runs as a chain of callbacks: onLaunchModelsResult
 * clears the adapter and adds match rows, then asks for the live guesses, whose result either asks
 * for the detail groups or goes straight to refreshList. refreshList either shows a single
 * empty-state item or sorts the collected minute values and restarts a countdown, whose ticks
 * stamp the current time on the detail items and redraw the list. Clicks arrive through onClick by
 * view id, with the clicked view's tag choosing the current guess, answer or odds item before an
 * answer is sent or a bet dialog opens.
 */
package com.lansator.bst.biz.product.guess;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.ballking.GuessQuestionApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.dkactvity.DkGuessSuccessEvent;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every row delegate and as the callback for all four repository
 * loads, so the result of each request lands in the fields below.
 */
public class CompeteGuessFragment extends BaseFragment implements PromotionCallbacks.CompeteGuessCallback, PromotionCallbacks.GuessAnswerCallback, PromotionCallbacks.LaunchModelsCallback, PromotionCallbacks.GuessDetailCallback, View.OnClickListener {
    /**
     * Bundle keys that newInstance writes and initData reads back.
     */
    public static final String LIVE_ID_KEY = "liveID";
    public static final String LEAGUE_ID_KEY = "leagueId";
    /**
     * Created in initPageView and null until then, which onGuessSuccess checks for.
     */
    PromotionRepository promotionPresenter;
    View.OnClickListener titleClickListener;
    String liveId;
    String leagueId;
    /**
     * currentGuess, currentAnswer and selectedBallKingItem are set from the clicked view's tag.
     * They keep their last value when a later click carries a different tag.
     */
    GuessModel currentGuess;
    GuessAnswer currentAnswer;
    LoadingDialog2 loadingDialog;
    /**
     * True when leagueId is exactly "0". Then the first load asks only for live guesses, and that
     * path skips the detail load.
     */
    boolean isLiveOnly;
    /**
     * Holds minute values from the live guesses (answer_time) and from the detail items (minutes
     * until their time). After sorting, the last value sets the countdown length.
     */
    ArrayList<Integer> answerMinutes = new ArrayList<>();
    /**
     * Set once any live-guess deadline or detail time lies in the future. Nothing here sets it
     * back to false, and startUpdateTimer starts a timer only while it is true.
     */
    boolean isUpdate;
    MatchOddsItem selectedBallKingItem;
    /**
     * guessList and guessModels end up as the same list object, taken from the live-guess
     * response.
     */
    ArrayList<GuessModel> guessList = new ArrayList<>();
    /**
     * Every item of the last successful detail load, split by count into the two lists below;
     * timer ticks stamp the time on these items.
     */
    List<GuessGroup.GuessItem> allMatchItems = new ArrayList<>();
    List<GuessGroup.GuessItem> notStartedItems = new ArrayList<>();
    List<GuessGroup.GuessItem> startedItems = new ArrayList<>();
    ArrayList<GuessModel> guessModels = new ArrayList<>();
    List<LaunchBstModel.MatchListEntity> matchEntities = new ArrayList<>();
    /**
     * Items of the last successful detail load. Together with guessModels and matchEntities, it
     * decides whether the empty-state item is shown.
     */
    List<GuessGroup.GuessItem> answerList = new ArrayList<>();
    @BindView(R.id.guess_view)
    RecyclerView mGuessRecyclerView;
    private MatchGuessBetDialog betDialog;
    /**
     * 直播猜题 开赛前竞猜 秒数 计时器
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds mixed item types: Integer section headers, match entities, GuessModel rows, detail
     * items and the "NULL" marker, each drawn by whichever registered delegate accepts it.
     */
    private LoadMoreDelegationAdapter delegationAdapter;

    /**
     * The ids go into the arguments bundle so initData can read them back, including after the
     * system recreates the fragment.
     */
    public static CompeteGuessFragment newInstance(String liveid, String leagueId) {
        Bundle args = new Bundle();
        args.putString(LIVE_ID_KEY, liveid);
        args.putString(LEAGUE_ID_KEY, leagueId);
        CompeteGuessFragment fragment = new CompeteGuessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (null != arguments) {
            liveId = arguments.getString(LIVE_ID_KEY);
            leagueId = arguments.getString(LEAGUE_ID_KEY);
        }

        // initPageView uses the bound RecyclerView, so it has to run after onCreateView has bound
        // the views.
        initPageView();
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleClickListener = listener;
    }


    /**
     * Reloads the list on the main thread when a guess-success event arrives. Before initPageView
     * has run there is no repository, so the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuessSuccess(DkGuessSuccessEvent event) {
        if (promotionPresenter == null) return;
        if (isLiveOnly) {
            promotionPresenter.loadCompeteGuess(getActivity(), liveId, this);
        } else {
            promotionPresenter.loadLaunchModels(getActivity(), leagueId, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compete_guess, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initPageView() {
        loadingDialog = new LoadingDialog2(getActivity());
        answerMinutes.clear();
        promotionPresenter = new PromotionRepository();
        mGuessRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        delegationAdapter = new LoadMoreDelegationAdapter(false, null);
        // 比赛标题
        delegationAdapter.delegatesManager.addDelegate(new CompeteGuessTitleAdapter(this));
        // 球王大赏
        delegationAdapter.delegatesManager.addDelegate(new CompeteGuessBallKingAdapter(this));
        // 时间竞猜
        delegationAdapter.delegatesManager.addDelegate(new TimeGuessAdapter(this, getActivity()));
        // 赛事竞猜
        delegationAdapter.delegatesManager.addDelegate(new MatchGuessAdapter(this));
        // 空数据
        delegationAdapter.delegatesManager.addDelegate(new NullDataAdapter());
        mGuessRecyclerView.setAdapter(delegationAdapter);

        // Calling equals on the literal keeps a null leagueId from throwing; null counts as not
        // live-only. The league load ends by loading live guesses too, so both paths reach
        // refreshList.
        isLiveOnly = "0".equals(leagueId);
        if (isLiveOnly) {
            promotionPresenter.loadCompeteGuess(getActivity(), liveId, this);
        } else {
            promotionPresenter.loadLaunchModels(getActivity(), leagueId, this);
        }

    }

    @Override
    public void onClick(View v) {
        // Tags are checked by type. A view whose tag is none of these leaves the stored selections
        // unchanged, so the switch below may use a selection from an earlier click.
        if (v.getTag() instanceof GuessModel) {
            currentGuess = (GuessModel) v.getTag();
        } else if (v.getTag() instanceof MatchOddsItem) {
            selectedBallKingItem = (MatchOddsItem) v.getTag();
        } else if (v.getTag() instanceof GuessAnswer) {
            currentAnswer = (GuessAnswer) v.getTag();
        }
        switch (v.getId()) {
            // The two answer buttons send "1" or "2" for the current guess. The loading dialog
            // shown here is dismissed in onResult for GuessAddAnswerModel.
            case R.id.answer1_tv:
                if (currentGuess == null) return;
                loadingDialog.show();
                promotionPresenter.addGuessAnswer(getActivity(), currentGuess.getLiveid(), currentGuess.getQid(), "1", this);
                break;
            case R.id.answer2_tv:
                if (currentGuess == null) return;
                loadingDialog.show();
                promotionPresenter.addGuessAnswer(getActivity(), currentGuess.getLiveid(), currentGuess.getQid(), "2", this);
                break;
            case R.id.guess_a_tv:
            case R.id.guess_h_tv:
                // Needs a logged-in user and a selected odds item. The dialog text names both
                // teams and the item's label, colored red through SpanUtil.
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    if (selectedBallKingItem == null) return;
                    LaunchBstModel.MatchListEntity match = selectedBallKingItem.getMatch();
                    String info = String.format("选择的球队：(%s [%s])", match.getTeamHName() + "VS" + match.getTeamAName(), selectedBallKingItem.getLabel());
                    Spanned spanned = SpanUtil.colorize(info, new int[]{0xffff0000});
                    betDialog = MatchGuessBetDialog.showDialog(getActivity(), getChildFragmentManager(), spanned);
                    if (betDialog != null) {
                        betDialog.setOnBetListener(new MatchGuessBetDialog.OnBetListener() {
                            // Reads selectedBallKingItem at the moment of the bet, not when the
                            // dialog opened.
                            @Override
                            public void onBet(int bet) {
                                StatisticsManager.logEvent(getActivity(), "50011", "球王争霸-赛事竞猜-赛事详情-下注");
                                placeBet(selectedBallKingItem, bet);
                            }
                        });
                    }
                }

                break;
            case R.id.title_guess_image:
                if (titleClickListener != null) {
                    titleClickListener.onClick(v);
                }
                break;
            // Answer rows need a stored answer and a logged-in user. When requireLoginFragment
            // returns false, the click ends here.
            case R.id.answer1_view:
            case R.id.answer2_view:
                if (currentAnswer == null) return;
                if (!LoginGuard.getInstance().requireLoginFragment(this)) {
                    return;
                }
                String info = String.format("选择：[(%s)]", currentAnswer.getDesc());
                Spanned spanned = SpanUtil.colorize(info, new int[]{0xffff0000});
                betDialog = MatchGuessBetDialog.showDialog(getActivity(), getChildFragmentManager(), spanned);
                if (betDialog != null) {
                    betDialog.setOnBetListener(new MatchGuessBetDialog.OnBetListener() {
                        @Override
                        public void onBet(int bet) {
                            submitAnswer(currentAnswer, bet);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Posts the chosen answer and stake for this league. On either outcome it shows the server or
     * error message, closes the bet dialog, restarts the full reload chain and posts
     * sendPlaySuccess.
     */
    private void submitAnswer(GuessAnswer answer, int bet) {
        GuessQuestionApi.postGuess(getActivity(), leagueId, answer.getId(), bet, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                String msg;
                if (response.hasError()) {
                    msg = response.getMessage();
                } else {
                    msg = response.getData().getMessage();
                }
                ToastUtil.getInstance(getActivity()).show(msg);
                if (betDialog != null) {
                    betDialog.dismissAllowingStateLoss();
                }
                promotionPresenter.loadLaunchModels(getActivity(), leagueId, CompeteGuessFragment.this);
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });
    }

    @Override
    public void onLaunchModelsResult(boolean success, String msg, ArrayList<LaunchBstModel> list) {
        // Clearing first makes every league-path reload rebuild the list from scratch; the later
        // callbacks in the chain only append.
        delegationAdapter.clearItems();
        if (success) {
            // Only the first model in the list is used. A successful result with an empty list
            // adds no match rows.
            if (list.size() > 0 && list.get(0).getMatchList().size() > 0) {
                matchEntities.clear();
                matchEntities = list.get(0).getMatchList();
                // Integer 1 is the header that CompeteGuessTitleAdapter draws above the match
                // rows.
                delegationAdapter.addItem(1);
                delegationAdapter.addItems(list.get(0).getMatchList());
            }
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }

        // Runs even when the league load failed, so the live guesses are still fetched.
        promotionPresenter.loadCompeteGuess(getActivity(), liveId, this);
    }

    @Override
    public void onResult(boolean success, String msg, CoompeteGuessModel data) {
        // A failed or null response shows msg and leaves the earlier guess lists as they were. A
        // successful but empty response does neither.
        if (success && data != null && data.getData() != null) {
            if (data.getData().size() > 0) {
                guessModels.clear();
                answerMinutes.clear();
                guessList.clear();
                guessModels = data.getData();
                guessList = data.getData();
                // Adds header 2, then one row per live guess.
                delegationAdapter.addItem(2);
                delegationAdapter.addItems(guessList);
                long currentTime = System.currentTimeMillis();
                for (GuessModel guessModel : guessList) {
                    // answer_time is a string of whole minutes; a non-numeric value throws
                    // NumberFormatException here.
                    int answerTime = Integer.parseInt(guessModel.getAnswer_time());
                    // The deadline in ms is on_time in seconds plus answer_time in minutes. For
                    // example, answer_time "3" and on_time 1000 give 3*60*1000 + 1000*1000 =
                    // 1,180,000.
                    long deadline = answerTime * 60 * 1000 + guessModel.getOn_time() * 1000L;
                    if (deadline >= currentTime && !isUpdate) {
                        isUpdate = true;
                    }
                    answerMinutes.add(answerTime);
                }
            }
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }
        // On the league path the chain goes on to the detail groups; the live-only path ends here.
        if (!isLiveOnly) {
            promotionPresenter.loadGuessDetail(getActivity(), leagueId, this);
        } else {
            refreshList();
        }
    }

    /**
     * Shows only the empty-state item when the detail, live-guess and match lists are all empty.
     * Otherwise it sorts the minute values ascending and restarts the countdown.
     */
    private void refreshList() {
        if (answerList.size() == 0 && guessModels.size() == 0 && matchEntities.size() == 0) {
            LogUtil.logMessage("aaa", ">>>>>>>>>>null");
            // The adapter is cleared so the marker is its only item.
            delegationAdapter.clearItems();
            delegationAdapter.addItem("NULL");
        } else {
            Collections.sort(answerMinutes);
            startUpdateTimer();
        }
    }


    /**
     * Result of sending a live-guess answer. On success the running timer is stopped and the full
     * reload chain restarts, which starts a new timer at its end.
     */
    @Override
    public void onResult(boolean success, String msg, GuessAddAnswerModel data) {
        loadingDialog.dismiss();
        if (success) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            promotionPresenter.loadLaunchModels(getActivity(), leagueId, this);
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }
    }

    /**
     * The balance check runs before the zero check. With a balance of 50, a bet of 100 gets the
     * not-enough message, and a bet of 0 gets the zero message whenever the balance is at least 0.
     */
    private void placeBet(MatchOddsItem item, int bet) {
        if (item == null) return;
        if (MyApplication.getLoginUserInfo().getBetScore() < bet) {
            ToastUtil.getInstance(getActivity()).show(getString(R.string.game_money_no_enough));
        } else if (bet == 0) {
            ToastUtil.getInstance(getActivity()).show(getString(R.string.game_money_can_not_zero));
        } else {
            LaunchBstModel.MatchListEntity model = item.getMatch();
            // matchData holds ten comma-separated fields in a fixed order, with the close time in
            // seconds and the company name last with no trailing comma. postBet sends it as one
            // parameter.
            StringBuilder matchData = new StringBuilder("");
            // 赛事id
            matchData.append(model.getMatchId()).append(",");
            // 主队名称
            matchData.append(model.getTeamHName()).append(",");
            // 主队id
            matchData.append(model.getTeamHId()).append(",");
            // 客队名称
            matchData.append(model.getTeamAName()).append(",");
            // 客队id
            matchData.append(model.getTeamAId()).append(",");
            // 截止时间
            matchData.append(model.getSaleCloseTime().getTime() / 1000).append(",");
            // 公司及赔率
            LaunchBstModel.CompanysData companysData = item.getCompany();
            LaunchBstModel.CompanysData.OddsListEntity oddsModel = item.getOdds();
            matchData.append(oddsModel.getConcedeVal()).append(",");
            // 竞猜队伍
            int index = item.getIndex();
            // Index 1 bets on the home side with "1" and the home odds. Any other index, for
            // example 2, writes "-1" and the away odds.
            if (index == 1) {
                matchData.append("1").append(",");
            } else {
                matchData.append("-1").append(",");
            }
            // 赔率
            if (index == 1) {
                matchData.append(oddsModel.getHOdds()).append(",");
            } else {
                matchData.append(oddsModel.getAOdds()).append(",");
            }
            // 公司名称
            matchData.append(companysData.getCompanyName());

            // The item's title is sent as the bet type.
            postBet(matchData.toString(), bet, item.getTitle());
        }
    }

    /**
     * 竞猜投注
     */
    private void postBet(String matchid, int bet, String title) {
        // Builds the form from the session member id, node id, crypto cer, stake and matchData.
        // Nothing is sent when the activity is gone or finishing.
        String url = ApiUrls.ApiWebserviceBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", title);
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(bet));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchid);

        LogUtil.logMessage("aaa", "投注：" + url);

        if (getActivity() == null || getActivity().isFinishing()) return;
        AbHttpUtil mAbHttpUtil = new AbHttpUtil<>(getActivity());
        mAbHttpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The response may arrive after the screen has closed, so the activity is checked
                // again before any toast.
                if (getActivity() == null || getActivity().isFinishing()) return;
                LogUtil.logMessage("aaa", "投注结果：" + content);

                // Parsing returns null instead of throwing on bad JSON. A null result shows the
                // generic error toast and skips the rest.
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    ToastUtil.getInstance(getActivity()).show("投注出现错误");
                    return;
                } else {
                    ToastUtil.getInstance(getActivity()).show(model.getMsg());
                }
                // Only code 0 with status 1 closes the dialog and reloads, after a 100 ms delay.
                // Any parsed reply, successful or not, still posts sendPlaySuccess below.
                if (model.getCode() == 0 && model.getStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (betDialog != null) {
                                betDialog.dismissAllowingStateLoss();
                            }
                            promotionPresenter.loadLaunchModels(getActivity(), leagueId, CompeteGuessFragment.this);
                        }
                    }, 100);
                }
                EventBus.getDefault().post(new sendPlaySuccess());
            }
        });
    }

    /**
     * Result of the detail-group load, reached only on the league path. Items with count 1 go
     * under header 3 and all others under header 4; a header is added only when its part is
     * non-empty, and refreshList runs whenever the activity is alive.
     */
    @Override
    public void onResult(boolean success, String msg, GuessGroup data) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (success && data.getItems().size() > 0) {
            answerList.clear();
            answerList = data.getItems();
            allMatchItems.clear();
            notStartedItems.clear();
            startedItems.clear();
            allMatchItems.addAll(data.getItems());
            for (GuessGroup.GuessItem item : allMatchItems) {
                if (item.getCount() == 1) {
                    notStartedItems.add(item);
                } else {
                    startedItems.add(item);
                }
                // The subtitle is parsed with this pattern in the device's default time zone. An
                // unparseable subtitle is only logged: the item stays in its group but adds no
                // minute value and cannot set isUpdate.
                String format = "yyyy/MM/dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                long currentTime = System.currentTimeMillis();
                try {
                    long time = sdf.parse(item.getSubtitle()).getTime();

                    if (time >= currentTime && !isUpdate) {
                        isUpdate = true;
                    }
                    // Minutes left until the time, rounded up. For example, 2h 15m ahead gives
                    // 135, and a past time gives zero or a negative value.
                    int minutes = (int) Math.ceil((time - currentTime) / (1000.0 * 60));
                    answerMinutes.add(minutes);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (notStartedItems.size() > 0) {
                delegationAdapter.addItem(3);
                delegationAdapter.addItems(notStartedItems);
            }
            if (startedItems.size() > 0) {
                delegationAdapter.addItem(4);
                delegationAdapter.addItems(startedItems);
            }
            refreshList();
        } else {
            refreshList();
        }
    }

    /**
     * Stops the countdown so its ticks do not redraw the list after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Always cancels the previous timer first, so at most one countdown runs. Its length is the
     * last and largest minute value: with [3, 135] it runs 135*60*1000 = 8,100,000 ms, ticking
     * every second.
     */
    private void startUpdateTimer() {
        LogUtil.logMessage("aaa", "isUpDate>>>" + isUpdate);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isUpdate) {
            countDownTimer = new CountDownTimer(answerMinutes.get(answerMinutes.size() - 1) * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    /**
                     * 刷新列表
                     */
                    long currentTimeMillis = System.currentTimeMillis();
                    // Each tick stamps the same current time on every detail item before redrawing
                    // the whole list.
                    for (GuessGroup.GuessItem item : allMatchItems) {
                        item.setOnTime(currentTimeMillis);
                    }
                    delegationAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFinish() {
                    countDownTimer.cancel();
                }
            };
            countDownTimer.start();
        }
    }
}
