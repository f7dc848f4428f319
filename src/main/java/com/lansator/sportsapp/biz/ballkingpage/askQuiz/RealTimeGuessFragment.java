/*
 * Shows one match's live betting options as rows in a RecyclerView and offers a bottom popup for
 * choosing a stake and placing a bet. onActivityCreated adds a placeholder header row and then
 * starts loadMatchDetails and loadBetScore side by side. The match-details reply rebuilds
 * guessList and then calls loadBetList, which appends the user's own bets. The bet-score reply
 * builds the popup. The adapter reports a tapped bet through onResult, which stores the bet's ids
 * and odds and shows the popup. Confirm calls submitBet, and a successful bet reloads the match
 * and shows a tip dialog.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemDivider;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.realtime.RealTimeGuessAdapter;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.realtime.BetListModel;
import com.lansator.sportsapp.model.realtime.BetScoreModel;
import com.lansator.sportsapp.model.realtime.MatchDetailsModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessListModel;
import com.lansator.sportsapp.model.realtime.RealTimeGuessModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.QuickPopup;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RealTimeGuessFragment extends BaseFragment implements ResultCallback<BetListModel>, View.OnClickListener, PopupWindow.OnDismissListener{
    /**
     * Read from the fragment arguments in onAttach and sent with both the match-details and the
     * user-bet requests.
     */
    String matchId;
    /**
     * The same list instance is handed to the adapter, so the loaders change it in place and then
     * call notifyDataSetChanged.
     */
    List<RealTimeGuessModel> guessList = new ArrayList<>();
    RealTimeGuessAdapter adapter;
    /**
     * Null until the first bet-score reply builds it, and null again after onDestroyView; onResult
     * and onClick check it before use.
     */
    QuickPopup popupHelper;
    ViewHolder popViewHolder;
    @BindView(R.id.recycerview)
    RecyclerView mRecycerView;
    @BindView(R.id.ll_layout)
    LinearLayout mLlLayout;
    View popView;
    /**
     * Preset stakes and the user's balance from loadBetScore; showBetPopup expects at least three
     * entries in its score list.
     */
    BetScoreModel betScore;
    /**
     * Set by onResult from the tapped bet and posted by submitBet together with itemId.
     */
    String betInfoId;
    /**
     * The preset currently picked in the popup, as text; the add and reduce buttons step the stake
     * by this amount.
     */
    String selectedScore;
    /**
     * The stake submitBet sends; it is rewritten on every add or reduce and starts at the first
     * preset.
     */
    String betAmount;
    int selectedScoreValue;// 选中的积分值
    int itemId;
    /**
     * Odds of the last tapped bet; updateProfit multiplies the stake by it.
     */
    double odds;

    View tipView;

    LoadingDialog2 loadingDialog;

    TipDialog tipDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        matchId = (String) getArguments().get("matchId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_realtimeguess, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * popView is inflated once here and reused as the content of every popup that showBetPopup
     * builds. The type-3 row with an empty MatchDetailsModel lets the header appear before the
     * network replies.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new LoadingDialog2(getActivity());
        popView = View.inflate(getActivity(), R.layout.pop_realtime_guess, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new RealTimeGuessAdapter(getActivity(), guessList);
        adapter.setBetClickListener(this);
        adapter.setClickListener(this);
        mRecycerView.addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_item_drvider));
        mRecycerView.setLayoutManager(linearLayoutManager);
        mRecycerView.setAdapter(adapter);
        guessList.add(new RealTimeGuessModel(3, new MatchDetailsModel()));
        adapter.notifyDataSetChanged();
        loadMatchDetails();
        loadBetScore();
    }

    //加载比赛数据
    private void loadMatchDetails() {
        String url = ApiUrls.AppBetGuessGetMatchUrl + "?matchId=" + matchId;
        LogUtil.logMessage("aaaa", url);
        // Checked before the loading dialog is shown, so a closing activity gets neither a dialog
        // nor a request.
        if (getActivity().isFinishing()) {
            return;
        }
        loadingDialog.show();
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The list is cleared only after the status check. A non-1 status or unparsable
                // content therefore leaves the current rows in place.
                RealTimeGuessListModel model = JsonHelper.parseObjectQuietly(content, RealTimeGuessListModel.class);
                // Only status 1 with data rebuilds the list. Status 0 toasts the server message,
                // and any other status changes nothing.
                if (model != null && model.getStatus() == 1 && model.getData() != null) {
                    guessList.clear();
                    if (model.getData().getMatchDetails() != null) {
                        guessList.add(new RealTimeGuessModel(3, model.getData().getMatchDetails()));
                    }
                    List<BetListModel> betList = model.getData().getBetList();
                    if (betList != null && betList.size() > 0) {
                        for (BetListModel betList1 : betList) {
                            if (betList1 != null) {
                                // Maps betType to an adapter view type: 1 gives 0, 2 to 4 give 1,
                                // and 5 or 6 give 2. Any other betType gets no row.
                                switch (betList1.getBetType()) {
                                    case 1:
                                        guessList.add(new RealTimeGuessModel(0, betList1));
                                        break;
                                    case 2:
                                        guessList.add(new RealTimeGuessModel(1, betList1));
                                        break;
                                    case 3:
                                        guessList.add(new RealTimeGuessModel(1, betList1));
                                        break;
                                    case 4:
                                        guessList.add(new RealTimeGuessModel(1, betList1));
                                        break;
                                    case 5:
                                        guessList.add(new RealTimeGuessModel(2, betList1));
                                        break;
                                    case 6:
                                        guessList.add(new RealTimeGuessModel(2, betList1));
                                        break;
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Runs only after the list has been rebuilt, so the user's bet rows follow the
                    // match rows.
                    loadBetList();
                }else if(model!=null&&model.getStatus()==0){
                    Toast.makeText(getActivity(),model.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //加载积分区域数据
    private void loadBetScore() {
        String url = ApiUrls.ApiBetGuessGetBetScoreUrl + "?memberid=" + UserSession.getMemberId();
        LogUtil.logMessage("aaaaa", url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                betScore = JsonHelper.parseObjectQuietly(content, BetScoreModel.class);
                if (betScore != null) {
                    showBetPopup();
                }
                LogUtil.logMessage("aaaaa", content);
            }
        });
    }

    //加载已投注记录
    private void loadBetList() {
        // Skips loading when no user is logged in, like submitBet.
        if (UserSession.currentUser == null) {
            return;
        }
        // The certificate from the current user goes in the query string next to the member id and
        // matchId.
        String url = ApiUrls.AppBetGuessGetUserMatchBetUrl + "?memberid=" + UserSession.getMemberId() + "&cer=" + UserSession.currentUser.getCryptoCer() + "&matchid=" + matchId;
        LogUtil.logMessage("aaaa", url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RealTimeGuessListModel model = JsonHelper.parseObjectQuietly(content, RealTimeGuessListModel.class);
                // Appends without clearing and refreshes the adapter only when the reply holds at
                // least one bet. The same betType-to-row mapping as loadMatchDetails is used.
                if (model != null && model.getStatus() == 1 && model.getData() != null) {
                    List<BetListModel> betList = model.getData().getBetList();
                    if (betList != null && betList.size() > 0) {
                        for (BetListModel betList1 : betList) {
                            switch (betList1.getBetType()) {
                                case 1:
                                    guessList.add(new RealTimeGuessModel(0, betList1));
                                    break;
                                case 2:
                                    guessList.add(new RealTimeGuessModel(1, betList1));
                                    break;
                                case 3:
                                    guessList.add(new RealTimeGuessModel(1, betList1));
                                    break;
                                case 4:
                                    guessList.add(new RealTimeGuessModel(1, betList1));
                                    break;
                                case 5:
                                    guessList.add(new RealTimeGuessModel(2, betList1));
                                    break;
                                case 6:
                                    guessList.add(new RealTimeGuessModel(2, betList1));
                                    break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        popupHelper = null;
        tipView = null;
        tipDialog = null;
    }

    @Override
    public void onDismiss() {
        // 当界面消失了,需要把当前页面背景颜色重置
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        LogUtil.logMessage("aaaa", "onDismiss>>>>");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResult(BetListModel betListModel) {
        betInfoId = String.valueOf(betListModel.getBetID());
        itemId = betListModel.getItemID();
        odds = NumberUtils.parseDouble(betListModel.getDataOdds());
        if (popupHelper != null && betScore != null) {
            updateProfit(selectedScoreValue);
            popupHelper.showAtLocation(mLlLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup is dismissed before the bet is posted, so its onDismiss restores the window's
        // alpha while the request runs.
        if (id == R.id.realtime_pop_corfmin) {//确定提交按钮
            if (popupHelper == null) {
                return;
            }
            popupHelper.dismissPopup();
            submitBet();// 确定提交投注
        } else if (id == R.id.pop_realtime_usermoney && AppHelper.checkLoginOrRedirect(getActivity())) {
            List<String> urls = AppHelper.buildWebUrls("0");
            Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
            intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
            intent.putExtra(PayWebViewActivity.URL_KEY,urls.get(1));
            startActivity(intent);
        }
    }

    // 提交投注
    private void submitBet() {
        if(UserSession.currentUser==null){
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        String url = ApiUrls.ApiBetGuessPostBetUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        params.put("betScore", betAmount);
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("betInfoId", betInfoId);
        params.put("itemId", itemId);
        LogUtil.logMessage("aaaa", params.toString());
        LogUtil.logMessage("aaaa", url);
        loadingDialog.show();
        new AbHttpUtil<>(getActivity()).post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logError("aaaa", error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model == null) {
                    ToastUtil.get(getActivity()).showToast("下注失败");
                    return;
                }
                // Success needs status 1 and code 0 together. It broadcasts sendPlaySuccess,
                // reloads the match (and with it the user's bets) and shows the tip dialog.
                if (model.getStatus() == 1 && model.getCode() == 0) {
                    EventBus.getDefault().post(new sendPlaySuccess());
                    loadMatchDetails();
                    showTipDialog();
                } else {
                    ToastUtil.get(getActivity()).showToast(model.getErrMsg());
                }
            }
        });
    }

    // 构建投注弹窗
    private void showBetPopup() {
        popupHelper = new QuickPopup.Builder(getActivity()).setContentView(popView).setFocusable(true).setOutsideTouchable(true)
                .setDimAmount(true, 0.6f).setAnimationStyle(R.style.take_photo_anim).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(this).create();
        selectedScore = betScore.getData().getScore().get(0).getVal();
        betAmount = betScore.getData().getScore().get(0).getVal();
        popViewHolder = new ViewHolder(getActivity(), popView);
        selectedScoreValue = Integer.parseInt(betScore.getData().getScore().get(0).getVal());
        //初始化弹窗的积分值
        updateProfit(Integer.parseInt(betScore.getData().getScore().get(0).getVal()));

        popViewHolder.setText(R.id.pop_realtime_score_tv, selectedScore)// 所选积分
                .setSpannedText(R.id.pop_realtime_profit, Html.fromHtml("猜对可赢 <font color='#5B70C3'>" + betScore.getData().getScore().get(0).getVal() + "</font> 金菠萝"))
                .setHtmlText(R.id.pop_realtime_usermoney, "现有 <font color='#5B70C3'>" + betScore.getData().getUserScore() + "</font> 金菠萝")// 用户剩余积分
                .setEnabled(R.id.pop_guess_min_tv, betScore.getData().getScore().get(0).isValid())
                .setEnabled(R.id.pop_guess_center_tv, betScore.getData().getScore().get(1).isValid())
                .setEnabled(R.id.pop_guess_max_tv, betScore.getData().getScore().get(2).isValid())
                .setText(R.id.pop_guess_min_tv, betScore.getData().getScore().get(0).getVal())
                .setText(R.id.pop_guess_center_tv, betScore.getData().getScore().get(1).getVal())
                .setText(R.id.pop_guess_max_tv, betScore.getData().getScore().get(2).getVal())
                .setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money_on)
                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#FFFFFF"))
                .setOnClickListener(R.id.realtime_pop_corfmin, this)//确定投注
                .setOnClickListener(R.id.pop_realtime_usermoney, (View.OnClickListener) null)
                .setOnClickListener(R.id.pop_realtime_add_tv, new View.OnClickListener() {// 添加按钮
                    @Override
                    public void onClick(View v) {
                        // The current stake is read back from the displayed text, not from
                        // betAmount.
                        int need = Integer.parseInt(((TextView) popViewHolder.getView(R.id.pop_realtime_score_tv)).getText().toString().trim());
                        int result = need + Integer.parseInt(selectedScore);
                        // 如果结果大于最大值,不加了,取最大值即可
                        if(result > betScore.getData().getUserScore()){
                            //更新下注金额
                            betAmount = betScore.getData().getUserScore()+"";
                            popViewHolder.setText(R.id.pop_realtime_score_tv, betAmount);
                            updateProfit(betScore.getData().getUserScore());
                        }else{
                            //更新下注金额
                            betAmount = result+"";
                            popViewHolder.setText(R.id.pop_realtime_score_tv, result + "");
                            updateProfit(result);
                        }
                    }
                }).setOnClickListener(R.id.pop_realtime_reduce_tv, new View.OnClickListener() {// 减
                    @Override
                    public void onClick(View v) {
                        int need = Integer.parseInt(((TextView) popViewHolder.getView(R.id.pop_realtime_score_tv)).getText().toString().trim());
                        int result = need - Integer.parseInt(selectedScore);
                        // The stake must stay above zero. For example, a stake of 50 and a step of
                        // 100 give -50, so the toast appears and 50 is kept.
                        if (result > 0) {
                            //更新下注金额
                            betAmount = result+"";
                            popViewHolder.setText(R.id.pop_realtime_score_tv, result + "");
                            updateProfit(result);
                        } else {
                            Toast.makeText(getActivity(), "金币必须大于0", Toast.LENGTH_SHORT).show();
                            //更新下注金额
                            betAmount = need+"";
                            //结果不大于0时,保留当前的数值
                            popViewHolder.setText(R.id.pop_realtime_score_tv, need + "");
                            updateProfit(need);
                        }

                    }
                }).setOnClickListener(R.id.pop_guess_min_tv, new View.OnClickListener() {// 积分选中
                    @Override
                    public void onClick(View v) {
                        selectedScore = betScore.getData().getScore().get(0).getVal();
                        selectedScoreValue = Integer.parseInt(betScore.getData().getScore().get(0).getVal());
                        popViewHolder.setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money_on)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#FFFFFF"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#989898"));
                    }
                }).setOnClickListener(R.id.pop_guess_center_tv, new View.OnClickListener() {// 积分选中
                    @Override
                    public void onClick(View v) {
                        selectedScore = betScore.getData().getScore().get(1).getVal();
                        selectedScoreValue = Integer.parseInt(betScore.getData().getScore().get(1).getVal());
                        popViewHolder.setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money_on)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#FFFFFF"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#989898"));
                    }
                }).setOnClickListener(R.id.pop_guess_max_tv, new View.OnClickListener() {// 积分选中
                    @Override
                    public void onClick(View v) {
                        selectedScore = betScore.getData().getScore().get(2).getVal();
                        selectedScoreValue = Integer.parseInt(betScore.getData().getScore().get(2).getVal());
                        popViewHolder.setBackgroundRes(R.id.pop_guess_min_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_center_tv, R.drawable.shape_realtime_pop_money)
                                .setBackgroundRes(R.id.pop_guess_max_tv, R.drawable.shape_realtime_pop_money_on)
                                .setTextColor(R.id.pop_guess_min_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_center_tv, Color.parseColor("#989898"))
                                .setTextColor(R.id.pop_guess_max_tv, Color.parseColor("#FFFFFF"));
                    }
                });
    }

    /**
     * Expects tipView to be inflated already; showTipDialog does that before calling it.
     */
    private void bindTipDialog() {
        if (tipDialog == null) {
            return;
        }
        ViewHolder viewHolder = new ViewHolder(getActivity(), tipView);
        // The close icon and the confirm button both only dismiss the dialog, and each checks for
        // null because onDestroyView may have cleared it.
        viewHolder.setOnClickListener(R.id.realtime_close_tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipDialog == null) {
                    return;
                }
                tipDialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_dailog_realtime_confirm, new View.OnClickListener() {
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
        // A fresh view and dialog are built for each successful bet.
        tipView = View.inflate(getActivity(), R.layout.pop_realtime_tip, null);
        tipDialog = new TipDialog.Builder(getActivity()).setContentView(tipView).setAnimationStyle(R.style.dailog_anim)
                .setCancelable(true).build();
        bindTipDialog();
        tipDialog.show();
    }

    /**
     * Rounds odds times stake to the nearest whole number; for example, 2.5 × 3 = 7.5 becomes 8.
     * popViewHolder must already exist, which showBetPopup ensures before calling this.
     */
    private void updateProfit(int score) {
        long winners = Math.round(odds * score);
        popViewHolder.setSpannedText(R.id.pop_realtime_profit,
                Html.fromHtml("猜对可赢 <font color='#5B70C3'>" + winners + "</font> 金菠萝"));
    }
}
