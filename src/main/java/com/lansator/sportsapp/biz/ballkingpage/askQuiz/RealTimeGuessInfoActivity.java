/*
 * Drives one match's live-guess page: a RecyclerView list built from server data, plus a bottom
 * popup for placing a bet. onCreate reads the match id and state from the intent, wires the
 * adapter and starts two requests. The first fetches the match and bet list and, on success,
 * chains a second fetch whose expert entries are appended after it. The other request fetches the
 * user's balance and bet tiers, and its arrival builds the popup. When the adapter reports a
 * chosen bet through onResult, the popup opens; confirming posts the bet, and the popup's click
 * handlers share the amount, step, tier and odds fields.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.realtime.RealTimeGuessInfoAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.BetScoreModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessInfoModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessListModel;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.QuickPopup;
import com.lansator.sportsapp.widget.dialog.TipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 即时猜正文页面
 */
public class RealTimeGuessInfoActivity extends AbstractActivity implements PopupWindow.OnDismissListener, View.OnClickListener, ResultCallback<BetListModel>, RealTimeGuessInfoAdapter.OnGuessClickListener {

    /**
     * Intent extra key for the match id, which is sent as a query parameter to both list requests.
     */
    public static final String EXTRA_MATCH_ID = "matchId";
    String matchId;
    RealTimeGuessInfoAdapter adapter;
    /**
     * Rows in display order: one type 0 match-details row, one type 1 row per bet, one type 3 row,
     * then type 2 expert rows appended by the later request.
     */
    ArrayList<RealTimeGuessInfoModel> items = new ArrayList<>();


    QuickPopup guessPopupWindow;//竞猜下注弹框
    View guessPopupView;
    /**
     * Intent extra key; only the value "1" makes closing the page send a refresh broadcast.
     */
    public static final String EXTRA_STATE = "state";
    String state;

    @BindView(R.id.realtime_guess_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.realtime_topview)
    RelativeLayout mRealtimeTopView;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    /**
     * Set from the bet chosen in onResult and sent as betInfoId and itemId when the bet is
     * submitted.
     */
    String betInfoId;
    int itemId;

    /**
     * Wraps the popup view; it stays null until the bet score response arrives and the popup is
     * built.
     */
    ViewHolder popViewHolder;
    BetScoreModel betScoreModel;

    /**
     * Amount actually submitted; it starts at the first tier and is rewritten by the add and
     * reduce buttons.
     */
    String betScore;
    /**
     * Odds of the most recently chosen bet, multiplied by a score in showProfit.
     */
    double odds;
    /**
     * Value of the highlighted tier, used as the profit base each time the popup opens.
     */
    int selectedScore;
    /**
     * Increment used by the add and reduce buttons; it follows whichever tier button was pressed
     * last.
     */
    String stepScore;//步长金币

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_realtimeguess_info);
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        state = getIntent().getStringExtra(EXTRA_STATE);
        // Inflated up front so the popup can be built around it later, once the score data has
        // loaded.
        guessPopupView = View.inflate(this, R.layout.pop_realtime_guess, null);
        applyStatusBarPadding(mRealtimeTopView);
        // Sets up the list and starts the network loads.
        showInvalidOperationAndExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling these makes the null checks in onResult and in the tip dialog's button listeners
        // skip their work after the activity is destroyed.
        guessPopupWindow = null;
        tipView = null;
        tipDialog = null;
    }

    TipDialog tipDialog;//竞猜提示弹框
    View tipView;

    /**
     * Both the close and the confirm buttons only dismiss the dialog; the null checks cover clicks
     * that arrive after onDestroy has cleared the field.
     */
    private void bindTipButtons() {
        if (tipDialog == null) {
            return;
        }

        ViewHolder viewHolder = new ViewHolder(this, tipView);
        viewHolder.setOnClickListener(R.id.realtime_close_tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog == null) {
                    return;
                }
                tipDialog.dismiss();
            }
        });

        viewHolder.setOnClickListener(R.id.tv_dailog_realtime_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog == null) {
                    return;
                }
                tipDialog.dismiss();
            }
        });
    }

    private void showTipDialog() {
        // Inflates a new view and dialog on every successful bet, so each dialog starts fresh.
        tipView = View.inflate(this, R.layout.pop_realtime_tip, null);
        tipDialog = new TipDialog.Builder(this).setContentView(tipView).setAnimationStyle(R.style.dailog_anim).setCancelable(true).create();
        bindTipButtons();
        tipDialog.show();
    }


    /**
     * 更新猜对可赢的金菠萝数
     *
     * @param score
     */
    private void showProfit(int score) {
        // The profit is rounded to the nearest whole number, with halves going up; for example
        // odds 1.5 and score 3 give 4.5, which becomes 5.
        long profit = Math.round(odds * score);
        popViewHolder.setSpannedText(R.id.pop_realtime_profit, Html.fromHtml("猜对可赢 <font color='#5B70C3'>" + profit + "</font> 金菠萝"));

    }

    /**
     * 初始化竞猜布局
     */
    private void initTitleBar() {

        // Dismissing the popup calls back into onDismiss, because this activity is the dismiss
        // listener.
        guessPopupWindow = new QuickPopup.Builder(this)
                .setContentView(guessPopupView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimAmount(true, 0.6f)
                .setAnimationStyle(R.style.take_photo_anim)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this)
                .create();


        // The first tier is the default for the step, the submitted amount and the selected score;
        // the values must be integer strings, and the list must hold at least three entries
        // because indices 0 to 2 are read below.
        stepScore = betScoreModel.getData().getScore().get(0).getVal();
        betScore = betScoreModel.getData().getScore().get(0).getVal();
        selectedScore = Integer.parseInt(betScoreModel.getData().getScore().get(0).getVal());
        popViewHolder = new ViewHolder(this, guessPopupView);
        // Until showProfit runs, the profit line shows the first tier's value itself, not that
        // value times the odds.
        popViewHolder
                .setText(R.id.pop_realtime_score_tv, stepScore)
                .setSpannedText(R.id.pop_realtime_profit, Html.fromHtml("猜对可赢 <font color='#5B70C3'>" + betScoreModel.getData().getScore().get(0).getVal() + "</font> 金菠萝"))
                .setHtml(R.id.pop_realtime_usermoney, "现有 <font color='#5B70C3'>" + betScoreModel.getData().getUserScore() + "</font> 金菠萝")
                .setEnabled(R.id.pop_guess_min_tv, betScoreModel.getData().getScore().get(0).isValid())
                .setEnabled(R.id.pop_guess_center_tv, betScoreModel.getData().getScore().get(1).isValid())
                .setEnabled(R.id.pop_guess_max_tv, betScoreModel.getData().getScore().get(2).isValid())
                .setText(R.id.pop_guess_min_tv, betScoreModel.getData().getScore().get(0).getVal())
                .setText(R.id.pop_guess_center_tv, betScoreModel.getData().getScore().get(1).getVal())
                .setText(R.id.pop_guess_max_tv, betScoreModel.getData().getScore().get(2).getVal())
                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money_on)
                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#FFFFFF"))
                .setOnClickListener(R.id.realtime_pop_corfmin, this)
                .setOnClickListener(R.id.pop_realtime_usermoney, this)
                .setOnClickListener(R.id.pop_realtime_add_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The new amount is read back from the text view and raised by one step,
                        // then capped at the user's balance. For example, with 90 shown, a step of
                        // 20 and a balance of 100, the sum 110 is over 100, so both the display
                        // and betScore become 100.
                        String scoreStr = ((TextView) popViewHolder.getView(R.id.pop_realtime_score_tv)).getText().toString().trim();
                        int score = Integer.parseInt(scoreStr) + Integer.parseInt(stepScore);

                        if (score > betScoreModel.getData().getUserScore()) {
                            betScore = betScoreModel.getData().getUserScore() + "";
                            popViewHolder.setText(R.id.pop_realtime_score_tv, betScore);
                            showProfit(betScoreModel.getData().getUserScore());
                        } else {
                            betScore = score + "";
                            popViewHolder.setText(R.id.pop_realtime_score_tv, score + "");
                            showProfit(score);
                        }

                    }
                })
                .setOnClickListener(R.id.pop_realtime_reduce_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One step is subtracted, and the result must stay above zero. For
                        // example, with 10 shown and a step of 20, the result is -10, so a toast
                        // is shown and the amount stays at 10.
                        String scoreStr = ((TextView) popViewHolder.getView(R.id.pop_realtime_score_tv)).getText().toString().trim();
                        int score = Integer.parseInt(scoreStr);
                        int resultScore = score - Integer.parseInt(stepScore);
                        if (resultScore > 0) {
                            betScore = resultScore + "";
                            popViewHolder.setText(R.id.pop_realtime_score_tv, resultScore + "");
                            showProfit(resultScore);
                        } else {
                            Toast.makeText(RealTimeGuessInfoActivity.this, "金币必须大于0", Toast.LENGTH_SHORT).show();
                            popViewHolder.setText(R.id.pop_realtime_score_tv, score + "");
                            betScore = score + "";
                            showProfit(score);
                        }
                    }
                })
                .setOnClickListener(R.id.pop_guess_min_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tier buttons change only the step and the profit base, not the shown
                        // amount or betScore; they also move the highlight to the pressed tier.
                        stepScore = betScoreModel.getData().getScore().get(0).getVal();
                        selectedScore = Integer.parseInt(betScoreModel.getData().getScore().get(0).getVal());
                        popViewHolder
                                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money_on)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#FFFFFF"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#989898"));
                    }
                })
                .setOnClickListener(R.id.pop_guess_center_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stepScore = betScoreModel.getData().getScore().get(1).getVal();
                        selectedScore = Integer.parseInt(betScoreModel.getData().getScore().get(1).getVal());
                        popViewHolder
                                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money_on)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#FFFFFF"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#989898"));
                    }
                })
                .setOnClickListener(R.id.pop_guess_max_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stepScore = betScoreModel.getData().getScore().get(2).getVal();
                        selectedScore = Integer.parseInt(betScoreModel.getData().getScore().get(2).getVal());
                        popViewHolder
                                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money_on)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#FFFFFF"));
                    }
                });
    }

    private void showInvalidOperationAndExit() {
        //初始化Recyclerview布局
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // This activity is both the adapter's result callback (onResult) and its guess click
        // listener (onClick(), onRecommendSelected).
        adapter = new RealTimeGuessInfoAdapter(this, items);
        adapter.setResultCallback(this);
        adapter.setOnGuessClickListener(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Starts the list request and the bet score request; they do not depend on each other.
        registerMuteReceiver();
        loadBetScore();
    }

    /**
     * 加载竞猜列表
     */
    private void registerMuteReceiver() {
        // Fetches the match details and bet list for matchId. It is also called again from
        // onRecommendSelected, which rebuilds the list from scratch.
        String url = ApiUrls.AppBetGuessGetMatchMiniUrl + "?matchId=" + matchId;

        LogUtil.logMessage("aaa", url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The list is cleared and refreshed before parsing, so a response that fails to
                // parse leaves the list empty.
                items.clear();
                adapter.notifyDataSetChanged();
                RealTimeGuessListModel model = JsonHelper.parseObjectQuietly(content, RealTimeGuessListModel.class);
                if (model != null && model.getStatus() == 1 && model.getData() != null) {
                    if (model.getData().getMatchDetails() != null) {
                        RealTimeGuessInfoModel item = new RealTimeGuessInfoModel(0, model.getData().getMatchDetails());
                        items.add(item);
                    }
                    for (BetListModel detailsBean : model.getData().getBetList()) {
                        RealTimeGuessInfoModel item = new RealTimeGuessInfoModel(1, detailsBean);
                        items.add(item);
                    }
                    // The type 3 row is added after the bets, and before the expert rows that
                    // loadExperts appends.
                    items.add(new RealTimeGuessInfoModel(3));
                    adapter.notifyDataSetChanged();
                    // The expert request is chained here so that its rows always land after this
                    // list.
                    loadExperts();
                } else if (model != null && model.getStatus() == 0) {
                    ToastUtil.getInstance(RealTimeGuessInfoActivity.this).show(model.getMsg());
                }
            }
        });

    }

    /**
     * 获取当前用户的金菠萝数量和可下注的金菠萝档位，用于底部弹出窗显示
     */
    private void loadBetScore() {
        String url = ApiUrls.ApiBetGuessGetBetScoreUrl + "?memberid=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                betScoreModel = JsonHelper.parseObjectQuietly(content, BetScoreModel.class);
                // The popup is only built when parsing succeeds; otherwise guessPopupWindow stays
                // null and onResult returns without showing anything.
                if (betScoreModel != null) {
                    initTitleBar();
                }
                LogUtil.logMessage("aaaaa", content);
            }
        });
    }

    private void loadExperts() {

        String url = ApiUrls.ApiBetGuessFindBetWebServiceUrl + "?memberid=" + UserSession.getMemberId() + "&matchId=" + matchId;
        LogUtil.logMessage("aaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                CattleManModel manModel = JsonHelper.parseObjectQuietly(content, CattleManModel.class);
                // Each expert entry is appended as a type 2 row; an empty or failed response
                // leaves the list as it was.
                if (manModel != null && manModel.getStatus() == 1 && manModel.getData() != null && manModel.getData().size() > 0) {
                    for (CattleManModel.DataEntity item : manModel.getData()) {
                        RealTimeGuessInfoModel realTimeGuessInfoModel = new RealTimeGuessInfoModel(2
                                , item);
                        items.add(realTimeGuessInfoModel);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 提交下注信息
     */
    private void submitBet() {
        // Without a logged-in user the method returns silently, because the request needs the
        // user's crypto certificate.
        if (UserSession.currentUser == null) return;
        String url = ApiUrls.ApiBetGuessPostBetUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        // This is the amount last set by the popup: the first tier, or the result of the add and
        // reduce buttons.
        params.put("betScore", betScore);
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("betInfoId", betInfoId);
        params.put("itemId", itemId);

        LogUtil.logMessage("aaaa", url);
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    ToastUtil.getInstance(RealTimeGuessInfoActivity.this).show("下注失败");
                } else {
                    // Success needs status 1 and code 0. It broadcasts a sendPlaySuccess event on
                    // EventBus and shows the tip dialog; any other result shows the server's error
                    // message.
                    if (model.getStatus() == 1 && model.getCode() == 0) {
                        EventBus.getDefault().post(new sendPlaySuccess());
                        showTipDialog();
                    } else {
                        ToastUtil.getInstance(RealTimeGuessInfoActivity.this).show(model.getErrMsg());
                    }
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.realtime_pop_corfmin://确定爆肝
                // The popup exists only after the bet score has loaded, so a click before then
                // does nothing.
                if (guessPopupWindow == null) {
                    return;
                }
                // The popup is dismissed before the bet is posted, so onDismiss runs first.
                guessPopupWindow.dismissPopup();
                submitBet();
                break;
        }
    }

    @Override
    public void onDismiss() {
        //解决底部弹框的遮盖问题
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Restores full window opacity after the dimmed popup closes, then refreshes the list.
        lp.alpha = 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResult(BetListModel betListModel) {

        // The bet's ids and odds are stored before the readiness check, so they are kept even when
        // the popup cannot be shown yet.
        betInfoId = betListModel.getBetID() + "";
        itemId = betListModel.getItemID();

        odds = NumberUtils.parseDouble(betListModel.getDataOdds());
        if (guessPopupWindow == null || betScoreModel == null) {
            return;
        }
        // The profit line is recomputed with the new odds and the currently selected tier before
        // the popup appears.
        showProfit(selectedScore);

        guessPopupWindow.showAtLocation(mLlLayout, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onClick() {
        //通知即时猜列表页刷新
        if ("1".equals(state)) {
            Intent intent = new Intent();
            intent.setAction("RealTimeGuessActivityBroadcast");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);//使用本地广播，效率更高,只允许应用程序内部组件注册和接收
            finish();
        } else {
            finish();
        }
    }

    /**
     * 进入用户主页
     *
     * @param entity
     */
    @Override
    public void onRecommendSelected(CattleManModel.DataEntity entity) {
        // Reloads the guess list, then opens the user center. The boolean argument is true when
        // the entry's member id equals the current user's id.
        registerMuteReceiver();
        Intent intent = new Intent(this, CattleManProductInfoActivity.class);
        IntentUtils.openUserCenter(this, TextUtils.equals(entity.getMemberId(), UserSession.getMemberId()), entity.getMemberId());
    }
}
