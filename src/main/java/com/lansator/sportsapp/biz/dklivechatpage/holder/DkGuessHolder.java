/*
 * Drives two overlays in a live chat room: a match odds card and a timed question panel. bindRoom
 * or checkBetStatus stores the room. If the user has not yet bet on the room's match, the first
 * match from the odds list is loaded into the card. Tapping a home or away odds view opens a bet
 * dialog, and its amount flows through placeBet into submitBet. Separately, showQuestion shows a
 * question with a countdown, and a tapped option reaches onSelect, which posts the answer and
 * briefly shows the tally. The room and the current question are shared state that onSelect needs,
 * and release cancels pending requests and the timer.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.model.dkactvity.DkGuessSuccessEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.biz.dklivechatpage.adapter.GuessSelectionAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.socket.QuestionData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DkGuessHolder implements GuessSelectionAdapter.OnSelectListener {
    private static final int            MAX_VALUE_LIMIT = 10000;
    /**
     * Latest question given to showQuestion; onSelect reads its qid and does nothing while it is
     * null.
     */
    private              QuestionData   question;
    /**
     * Each new countdown replaces this one after cancelling it, so showQuestion never leaves two
     * timers updating the counter.
     */
    private              CountDownTimer countDownTimer;

    @BindView(R.id.guess_question_tv)
    TextView       mGuessQuestionTv;
    @BindView(R.id.guess_selection_rv)
    RecyclerView   mGuessSelectionRv;
    @BindView(R.id.guess_counter_tv)
    TextView       mGuessCounterTv;
    @BindView(R.id.question_guess_layout)
    LinearLayout   mQuestionGuessLayout;
    @BindView(R.id.bk_guess_match_tv)
    TextView       mBkMatchTv;
    @BindView(R.id.bk_guess_left_team_tv)
    TextView       mBkLeftTeamTv;
    @BindView(R.id.bk_guess_left_img_iv)
    ImageView      mBkLeftImgIv;
    @BindView(R.id.bk_guess_right_img_iv)
    ImageView      mBkRightImgIv;
    @BindView(R.id.bk_guess_right_team_tv)
    TextView       mBkRightTeamTv;
    @BindView(R.id.bk_guess_draw_odds_tv)
    TextView       mBkDrawOddsTv;
    @BindView(R.id.bk_guess_left_odds_tv)
    TextView       mBkLeftOddsTv;
    @BindView(R.id.bk_guess_right_odds_tv)
    TextView       mBkRightOddsTv;
    @BindView(R.id.bk_guess_layout)
    RelativeLayout mBkLayout;

    @BindView(R.id.result_layout)
    LinearLayout mResultLayout;
    @BindView(R.id.result_tv)
    TextView     mResultTv;

    /**
     * Dialog opened by showBetDialog; a successful bet in submitBet closes it and hides the match
     * card.
     */
    private MatchGuessBetDialog betDialog;
    public View rootView;
    private AbstractActivity activity;
    private AbHttpUtil httpUtil;
    private LoadingDialog2            progressDialog;
    /**
     * Set by checkBetStatus before the login check; requestMatchList and onSelect both read the
     * match id from it.
     */
    private ChatRoomDetail.DataEntity roomData;

    /**
     * Views are bound first because initRecyclerView and every later method use the bound fields.
     */
    public DkGuessHolder(AbstractActivity activity, View itemView) {
        this.activity = activity;
        rootView = itemView;
        ButterKnife.bind(this, itemView);
        httpUtil = new AbHttpUtil(activity);
        progressDialog = new LoadingDialog2(activity);

        initRecyclerView();
    }

    /**
     * Only hides the match card; any request in flight still runs and may show it again.
     */
    @OnClick(R.id.bk_guess_close_btn)
    public void onClick() {
        mBkLayout.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // Answer options are laid out two per row.
        mGuessSelectionRv.setLayoutManager(new GridLayoutManager(activity, 2));
    }

    /**
     * Fetches the odds list for the room's match, with the progress dialog shown from start to
     * finish. An empty or unparsable list hides the card. Only the first model's first match is
     * bound; if that match list is empty, the card keeps its current visibility.
     */
    private void requestMatchList() {
        String apiUrl = ApiUrls.AppOddsGetQWMatchListUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("matchId", roomData.getMatchId());


        httpUtil.get(apiUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ToastUtil.with(activity).show("加载失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                List<LaunchBstModel> list = JsonHelper.parseList(content, LaunchBstModel.class);
                if ((list == null) || (list.size() == 0)) {
                    mBkLayout.setVisibility(View.GONE);
                    return;
                }

                final LaunchBstModel model = list.get(0);
                if (model.getMatchList().size() == 0) return;
                mBkLayout.setVisibility(View.VISIBLE);
                bindMatchCard(model.getMatchList().get(0));
            }
        });
    }

    /**
     * Posts one bet of the given score with the member, node and certificate values and the
     * comma-joined matchData built by placeBet. If the activity is gone or finishing after the
     * parameters are built, nothing is sent.
     */
    private void submitBet(String matchData, int score) {
        String apiUrl = ApiUrls.ApiWebserviceBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(score));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchData);


        LogUtil.logMessage("aaa", "投注：" + apiUrl);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        httpUtil.post(apiUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                LogUtil.logMessage("aaa", "投注结果：" + content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    ToastUtil.with(activity).show("投注出现错误");
                    return;
                }

                ToastUtil.with(activity).show(model.getMsg());
                // This event is posted for any parsed reply, even a rejected bet, after the server
                // message is shown.
                EventBus.getDefault().post(new DkGuessSuccessEvent());

                // Only code 0 together with status 1 counts as an accepted bet; other replies
                // leave the dialog open.
                if ((model.getCode() == 0) && (model.getStatus() == 1)) {
                    // 稍作延迟后关闭投注弹窗
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The card is hidden only inside this check, so when no dialog exists
                            // the card stays visible.
                            if (betDialog != null) {
                                betDialog.dismissAllowingStateLoss();

                                mBkLayout.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                }
                // Like the event above, this event is posted whether or not the bet was accepted.
                EventBus.getDefault().post(new sendPlaySuccess());

            }
        });
    }

    /**
     * Always asks for the match-only check, so a card can be shown for this room.
     */
    public void bindRoom(ChatRoomDetail.DataEntity roomData) {
        checkBetStatus(roomData, true);
    }

    /**
     * Does nothing further when the login is invalid. A match list is requested only if the room
     * has betting, is a match and onlyMatch is set. It is also skipped when the match id appears
     * in the user's comma-separated bet ids. For example, with bet ids "12,34", a room with match
     * "34" makes no request, while match "56" or an empty id string does.
     */
    public void checkBetStatus(ChatRoomDetail.DataEntity roomData, boolean onlyMatch) {
        this.roomData = roomData;
        if (!AppHelper.isLoginValid()) {
            return;
        }

        if (roomData.hasBet() && roomData.isMatch() && onlyMatch) {
            // 对是否有赛事进行进行查询
            String betmatchId = MyApplication.getLoginUserInfo().getBetIds();
            // 已经投注不对比赛事是否能下游戏
            if (!TextUtils.isEmpty(betmatchId)) {
                String[] split = betmatchId.split(",");
                boolean findBet = false;
                for (String id : split) {
                    if (TextUtils.equals(id, roomData.getMatchId())) {
                        findBet = true;
                        break;
                    }
                }
                if (findBet) {
                    return;
                }
            }
            requestMatchList();
        }
    }

    /**
     * Shows the default small header until the image loads; the corner displayer is passed the
     * view's layout width.
     */
    private void loadTeamImage(String url, ImageView imageView) {
        ImageLoadUtil.getInstance().displayWithPlaceholderAndListener(url, imageView, R.drawable.bg_default_header_small, new ImageLoadUtil.CornerBitmapDisplayer(imageView.getLayoutParams().width));
    }

    /**
     * Fills the card header with the league name, then the end time followed by "截止", and shows
     * both team names and images.
     */
    private void bindMatchCard(final LaunchBstModel.MatchListEntity match) {
        String lName = match.getLeagueName();
        // 赛事名称替换为 联赛名+时间
        String time = match.getEndTime() + "截止";
        mBkMatchTv.setText(lName + " " + time);
        mBkLeftTeamTv.setText(match.getTeamHName());
        mBkRightTeamTv.setText(match.getTeamAName());
        loadTeamImage(match.gethTeamImg(), mBkLeftImgIv);
        loadTeamImage(match.getaTeamImg(), mBkRightImgIv);

        final List<LaunchBstModel.CompanysData> companys = match.getCompanys();
        // Only the first company's odds are used, and only the first entry of type "an" is bound;
        // if none is found, the odds views are left empty and without click handlers.
        mBkLeftOddsTv.setText("");
        mBkDrawOddsTv.setText("");
        mBkRightOddsTv.setText("");
        mBkLeftOddsTv.setOnClickListener(null);
        mBkRightOddsTv.setOnClickListener(null);
        if (companys.size() > 0 && companys.get(0).getOddsList().size() > 0)
            for (final LaunchBstModel.CompanysData.OddsListEntity odds : companys.get(0).getOddsList()) {
                if ("an".equals(odds.getType())) {
                    mBkLeftOddsTv.setText(String.format("主队%s", odds.getHOdds()));
                    mBkDrawOddsTv.setText(String.format("%s", odds.getConcede()));
                    mBkRightOddsTv.setText(String.format("客队%s", odds.getAOdds()));

                    // 添加投注点击事件
                    mBkLeftOddsTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Index 1 marks the home side and 2 the away side; placeBet turns this
                            // into the sign and the odds it sends. The label copies the shown
                            // text, for example "主队0.89", so the dialog repeats what was tapped.
                            MatchOddsItem matchOddsItem = new MatchOddsItem(match, companys.get(0), odds, 1);
                            matchOddsItem.setLabel(mBkLeftOddsTv.getText().toString());
                            showBetDialog(matchOddsItem);
                        }
                    });
                    mBkRightOddsTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MatchOddsItem matchOddsItem = new MatchOddsItem(match, companys.get(0), odds, 2);
                            matchOddsItem.setLabel(mBkRightOddsTv.getText().toString());
                            showBetDialog(matchOddsItem);
                        }
                    });
                    break;
                }
            }
    }

    /**
     * Opens the dialog only when checkLoginOrRedirect passes. The message reads, in red,
     * "选择的球队：(HomeVSAway [label])". The amount the user enters goes to placeBet with the same
     * item.
     */
    private void showBetDialog(final MatchOddsItem item) {
        if (AppHelper.checkLoginOrRedirect(activity)) {
            LaunchBstModel.MatchListEntity match = item.getMatch();
            // (%s %s) 队伍名称 盘口（主队、和、客队）
            Spanned msg =
                    SpanUtil.colorize(String.format("选择的球队：(%s [%s])", match.getTeamHName() + "VS" + match.getTeamAName(), item.getLabel()), new int[]{Color.RED});

            betDialog = MatchGuessBetDialog.showDialog(activity, activity.getSupportFragmentManager(), msg);
            if (betDialog != null) {
                betDialog.setOnBetListener(new MatchGuessBetDialog.OnBetListener() {
                    @Override
                    public void onBet(int value) {
                        placeBet(item, value);
                    }
                });
            }
        }
    }

    public void showQuestion(QuestionData data) {
        if (data == null) return;

        // A question takes the place of the match card, which must be fetched again to reappear.
        if (mBkLayout.getVisibility() == View.VISIBLE) {
            mBkLayout.setVisibility(View.GONE);
        }

        final int interval = 1000;
        // For example, a display time of 30 gives 30000 ms, ticking every 1000 ms.
        final int duration = data.getDisplayTime() * interval;

        this.question = data;
        mQuestionGuessLayout.setVisibility(View.VISIBLE);
        mGuessQuestionTv.setText(data.getQuestion());

        GuessSelectionAdapter adapter = new GuessSelectionAdapter(activity, data.getItems());
        adapter.setListener(this);
        mGuessSelectionRv.setAdapter(adapter);

        // The counter starts from the question's own time text until the first tick replaces it.
        mGuessCounterTv.setText(data.getTime());

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29999 ms left shows as 29.
                mGuessCounterTv.setText(String.valueOf(millisUntilFinished / interval));
            }

            @Override
            public void onFinish() {
                // When time runs out the panel closes even if no answer was sent.
                mQuestionGuessLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Sends the chosen option for the current question in this room, numbered from 1, so index 0
     * is sent as answer 1. On a code 0 reply, the question panel closes and the result text shows,
     * in red, the server's count with the chosen answer for 3000 ms. The countdown keeps running
     * and later just hides the already hidden panel.
     */
    @Override
    public void onSelect(final String answer, final int index) {
        if (question == null) return;
        if (roomData == null) return;

        String apiUrl = ApiUrls.PhpApiAddAnswerUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("matchid", roomData.getMatchId());
        params.put("liveid", roomData.getLiveid());
        params.put("qid", question.getQid());
        params.put("myanswer", (index + 1));

        httpUtil.get(apiUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                ToastUtil.with(activity).show("请求失败, 请检查网络");
            }

            @Override
            public void onFinish() {
                super.onFinish();

                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();

                progressDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                BaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (baseModel == null) {
                    ToastUtil.with(activity).show("请求失败");
                    return;
                }

                // A non-zero code shows the server's error and leaves the question open for
                // another try.
                if (baseModel.getCode() != 0) {
                    ToastUtil.with(activity).show(baseModel.getErrMsg());
                    return;
                }

                String result = baseModel.getData();

                mQuestionGuessLayout.setVisibility(View.GONE);
                mResultLayout.setVisibility(View.VISIBLE);
                String text = String.format("当前[%s]用户支持[%s]", result, answer);
                mResultTv.setText(SpanUtil.colorize(text, new int[]{Color.RED}));

                mResultLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mResultLayout.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Checks the balance before the zero check, then sends one bet as ten comma-separated fields.
     * They are match id, home name, home id, away name, away id, sale close time in seconds,
     * concede value, side, chosen odds and company name. For an away pick, index 2, the side is
     * "-1" and the away odds are used.
     */
    private void placeBet(MatchOddsItem item, int value) {
        if (item == null) {
            return;
        }

        if (MyApplication.getLoginUserInfo().getBetScore() < value) {
            ToastUtil.with(activity).show(activity.getString(R.string.game_money_no_enough));
            return;
        }

        if (value == 0) {
            ToastUtil.with(activity).show(activity.getString(R.string.game_money_can_not_zero));
            return;
        }

        StringBuilder builder = new StringBuilder("");
        LaunchBstModel.MatchListEntity m = item.getMatch();
        // id/主队名/主队id/客队名/客队id/1477978200/0/1/0.89/威廉希尔
        builder.append(m.getMatchId());// 0
        builder.append(",");
        builder.append(m.getTeamHName());// 1
        builder.append(",");
        builder.append(m.getTeamHId());// 2
        builder.append(",");
        builder.append(m.getTeamAName());// 3
        builder.append(",");
        builder.append(m.getTeamAId());// 4
        builder.append(",");
        // The close time's milliseconds are divided by 1000, dropping any fraction of a second.
        builder.append(m.getSaleCloseTime().getTime() / 1000);// 5
        builder.append(",");
        LaunchBstModel.CompanysData c = item.getCompany();
        LaunchBstModel.CompanysData.OddsListEntity o = item.getOdds();
        builder.append(o.getConcedeVal());// 6
        builder.append(",");
        int index = item.getIndex();
        if (index == 1)
            builder.append("1");// 7
        else
            builder.append("-1");// 7
        builder.append(",");
        if (index == 1)
            builder.append(o.getHOdds());// 8
        else
            builder.append(o.getAOdds());// 8
        builder.append(",");
        builder.append(c.getCompanyName());// 9

        submitBet(builder.toString(), value);
    }

    /**
     * Call when the holder is no longer shown: pending requests and the countdown are stopped so
     * no callback touches the views afterwards.
     */
    public void release() {
        httpUtil.cancelAll();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
