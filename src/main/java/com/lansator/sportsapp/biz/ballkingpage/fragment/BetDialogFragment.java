/*
 * Shows a dialog for staking points on one handicap odds choice. On creation it reads the match or
 * the selected odds item from its arguments; when its view is built it fetches the allowed step
 * values plus the user's level and price, fills up to three step tabs and preselects the second.
 * The minus and plus buttons move betAmount by the chosen step within zero and the user's bet
 * score, and commit builds a comma-separated match string from the selected odds and posts it. One
 * AbHttpUtil and one loading dialog are shared by every request, and requests still running are
 * cancelled when the view is destroyed.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.other.BetOptionGroup;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.statistics.ClickLogApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BetDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Argument keys read back in onCreate; showWithSelected sets only ARG_SELECTED_DATA and
     * showWithMatch only ARG_MATCH_INFO, so one of the two fields is always null.
     */
    public static final String ARG_SELECTED_DATA = "params_selected_data";
    public static final String ARG_MATCH_INFO = "params_match_info";

    View rootView;
    @BindView(R.id.match_guess_bet_minus_tv)
    Button mMinusTv;
    @BindView(R.id.match_guess_bet_score_tv)
    TextView mScoreTv;
    @BindView(R.id.match_guess_bet_plus_tv)
    Button mPlusTv;
    @BindView(R.id.match_guess_bet_score1_tv)
    TextView mScore1Tv;
    @BindView(R.id.match_guess_bet_score2_tv)
    TextView mScore2Tv;
    @BindView(R.id.match_guess_bet_score3_tv)
    TextView mScore3Tv;
    @BindView(R.id.match_guess_bet_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.match_guess_level_iv)
    ImageView mLevelIv;
    @BindView(R.id.match_guess_price_tv)
    TextView mPriceTv;

    /**
     * Step currently picked from scoreList; it stays 0 until updateScoreTabs or selectScore sets
     * it, and while it is 0 plus and minus leave betAmount unchanged.
     */
    private int selectedStep = 0;
    /**
     * Points to stake, mirrored in mScoreTv; decreaseBet never lets it go below zero and
     * increaseBet caps it at the user's bet score.
     */
    private int betAmount = 0;
    private AbHttpUtil httpUtil;
    private MatchOddsItem selectedData;
    private LaunchBstModel.MatchListEntity matchInfo;
    private LoadingDialog2 loadingDialog;
    private OnBetListener listener;
    private MatchGuessBetScore.DataEntity betData;
    /**
     * Step values from the score request; requestScoreInfo appends to it and selectScore reads it
     * by tab position 0 to 2.
     */
    private List<MatchGuessBetScore.ScoreEntity> scoreList = new ArrayList<>();

    public void setOnBetListener(OnBetListener listener) {
        this.listener = listener;
    }

    @Deprecated
    public static void showWithMatch(Activity activity, FragmentManager manager, LaunchBstModel.MatchListEntity matchInfo) {
        // Nothing is shown if the activity is missing or finishing. The commit allows state loss,
        // so it does not throw when the activity has already saved its state.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        BetDialogFragment fragment = new BetDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_MATCH_INFO, matchInfo);
        fragment.setArguments(arguments);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, "fragment");
        fragment.setCancelable(true);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the dialog for one selected odds item, which onCreate reads back and submitSelectedBet
     * uses. The fragment is added without a container view and tagged with the class name.
     */
    public static void showWithSelected(Activity activity, FragmentManager manager, MatchOddsItem selectedData) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        BetDialogFragment fragment = new BetDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SELECTED_DATA, selectedData);
        fragment.setArguments(arguments);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, BetDialogFragment.class.getName());
        fragment.setCancelable(true);
        transaction.commitAllowingStateLoss();
    }

    @Deprecated
    @SuppressWarnings("ConstantConditions")
    private void submitBet() {
        // The amount must not exceed the user's bet score and must not be zero before any request
        // data is built.
        if (MyApplication.getLoginUserInfo().getBetScore() < betAmount) {
            showToast(getString(R.string.game_money_no_enough));
            return;
        }
        if (betAmount == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }
        ArrayList<BetOptionGroup.BetOption> betOptions = new ArrayList<>();
        String betTitle = matchInfo.getTeamHName() + "vs" + matchInfo.getTeamAName();
        // Fields go in the same order as in submitSelectedBet: match id, home name, home id, away
        // name, away id and sale close time, then handicap, side, odds and company name.
        StringBuffer bets = new StringBuffer("");
        bets.append(matchInfo.getMatchId()).append(",");
        bets.append(matchInfo.getTeamHName()).append(",");
        bets.append(matchInfo.getTeamHId()).append(",");
        bets.append(matchInfo.getTeamAName()).append(",");
        bets.append(matchInfo.getTeamAId()).append(",");
        // getTime is in milliseconds, so dividing by 1000 gives whole seconds, e.g. 1500000000123
        // becomes 1500000000.
        bets.append(matchInfo.getSaleCloseTime().getTime() / 1000).append(",");

        List<LaunchBstModel.CompanysData> companys = matchInfo.getCompanys();
        // Only the first company and its first odds entry are used; with neither, matchData ends
        // after the close time and its trailing comma, and betOptions stays empty.
        if (companys.size() > 0) {
            String teamName;
            String optionName;
            LaunchBstModel.CompanysData companyData = companys.get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = companyData.getOddsList();
            if (oddsList.size() > 0) {
                LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = oddsList.get(0);
                bets.append(oddsListEntity.getConcedeVal()).append(",");
                int checkBox = companyData.getCheckBoxState();
                // A check box state of 1 picks the home side, sent as 1 with the home odds; any
                // other state picks the away side, sent as -1 with the away odds.
                if (checkBox == 1) {
                    bets.append("1");
                    teamName = matchInfo.getTeamHName();
                } else {
                    bets.append("-1");
                    teamName = matchInfo.getTeamAName();
                }
                bets.append(",");
                if (checkBox == 1) {
                    bets.append(oddsListEntity.getHOdds());
                    optionName = oddsListEntity.getHOdds();
                } else {
                    bets.append(oddsListEntity.getAOdds());
                    optionName = oddsListEntity.getAOdds();
                }
                // The label reads team(handicap)[odds], e.g. a home pick with handicap 0.5 and
                // odds 1.9 gives Home(0.5)[1.9].
                optionName = String.format("%s(%s)[%s]", teamName, oddsListEntity.getConcedeVal(), optionName);
                bets.append(",");
                bets.append(companyData.getCompanyName());
                betOptions.add(new BetOptionGroup.BetOption(betTitle, optionName));
            }
        }

        String url = ApiUrls.ApiWebserviceBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(betAmount));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", bets.toString());
        LogUtil.logMessage("aaa", "投注：" + url);
        LogUtil.logMessage("aaa", "投注参数：" + params);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                // A detached fragment skips dismissing the loading dialog.
                if (isDetached()) {
                    return;
                }
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                if (!isAdded()) {
                    return;
                }
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "投注结果：" + content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model != null) {
                    // A bet succeeds only with code 0 and status 1; then the promotion screen
                    // opens with the built bet group and the dialog closes.
                    if (model.getCode() == 0 && model.getStatus() == 1) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        startActivity(PublishPromotionActivity.newIntent(getActivity(),
                                new BetOptionGroup(bets.toString(), 6, betAmount, betOptions, "亚盘")));
                        dismiss();
                    } else {
                        showToast(model.getMsg());
                    }
                }
            }
        });
    }

    /**
     * When the dialog was opened through showWithMatch, selectedData is null and commit does
     * nothing.
     */
    private void submitSelectedBet() {
        if (selectedData == null) {
            return;
        }
        if (MyApplication.getLoginUserInfo().getBetScore() < betAmount) {
            showToast(getString(R.string.game_money_no_enough));
            return;
        }
        if (betAmount == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }

        // Builds a string such as 123,Home,1,Away,2,1500000000,0.5,1,1.9,Company for a home pick,
        // with the close time in seconds.
        LaunchBstModel.MatchListEntity match = selectedData.getMatch();
        StringBuilder builder = new StringBuilder("");
        builder.append(match.getMatchId()).append(",");
        builder.append(match.getTeamHName()).append(",");
        builder.append(match.getTeamHId()).append(",");
        builder.append(match.getTeamAName()).append(",");
        builder.append(match.getTeamAId()).append(",");
        builder.append(match.getSaleCloseTime().getTime() / 1000).append(",");

        LaunchBstModel.CompanysData company = selectedData.getCompany();
        LaunchBstModel.CompanysData.OddsListEntity odds = selectedData.getOdds();
        builder.append(odds.getConcedeVal()).append(",");
        // An index of 1 sends side 1 with the home odds; any other index sends -1 with the away
        // odds.
        int index = selectedData.getIndex();
        if (index == 1) {
            builder.append("1");
        } else {
            builder.append("-1");
        }
        builder.append(",");
        if (index == 1) {
            builder.append(odds.getHOdds());
        } else {
            builder.append(odds.getAOdds());
        }
        builder.append(",").append(company.getCompanyName());

        postBet(builder.toString());
    }

    /**
     * Posts the bet with type 6, the user's member id, node id, stake and certificate; matchData
     * carries the string built by submitSelectedBet.
     */
    private void postBet(String matches) {
        String url = ApiUrls.ApiWebserviceBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(betAmount));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matches);
        LogUtil.logMessage("aaa", "投注：" + url);
        LogUtil.logMessage("aaa", "投注参数：" + params);
        // The request is skipped if the host activity is gone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "投注结果：" + content);
                ABaseModel model = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                if (model != null) {
                    // The server message is shown whether or not the bet was accepted.
                    showToast(model.getMsg());
                    if (model.getCode() == 0 && model.getStatus() == 1) {
                        // The activity is captured now because the fragment may be detached when
                        // the delayed task runs, and getActivity would then return null.
                        final Activity activity = getActivity();
                        // After one second, so the toast stays readable, the dialog closes
                        // allowing state loss and the com.bst.new.guess local broadcast is sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissAllowingStateLoss();

                                Intent intent1 = new Intent("com.bst.new.guess");
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                            }
                        }, 1000);
                    }
                    // The play-success event is posted for any parsed reply, including a rejected
                    // bet.
                    EventBus.getDefault().post(new sendPlaySuccess());
                } else {
                    // An unparseable reply only gives a generic error toast, and the dialog stays
                    // open.
                    showToast("投注出现错误");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initData because the score request's callbacks write into them.
        rootView = inflater.inflate(R.layout.view_match_guess_bet, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        requestScoreInfo();
    }

    /**
     * A failed request or an unparseable reply closes the dialog, since without steps the bet
     * controls have nothing to use.
     */
    private void requestScoreInfo() {
        String url = ApiUrls.ApiNiuGetBetScoreV6Url;

        LogUtil.logMessage("aaa", "获取投注积分信息:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "获取投注积分结果：" + content);
                MatchGuessBetScore data = JsonHelper.parseObjectQuietly(content, MatchGuessBetScore.class);
                if (data != null && data.getData() != null) {
                    betData = data.getData();
                    scoreList.addAll(betData.getScore());
                    // updateScoreTabs runs before showLevelAndPrice and may already raise
                    // betAmount by the default step.
                    updateScoreTabs();
                    showLevelAndPrice();
                } else {
                    showToast("获取投注积分失败");
                    dismiss();
                }
            }
        });
    }

    @OnClick({R.id.match_guess_bet_minus_tv, R.id.match_guess_bet_plus_tv
            , R.id.match_guess_bet_score1_tv, R.id.match_guess_bet_score2_tv, R.id.match_guess_bet_score3_tv
            , R.id.match_guess_bet_commit_btn})
    @Override
    public void onClick(View v) {
        // The score tabs map to scoreList positions 0, 1 and 2; commit submits the selected bet
        // and then logs the click with the value 6.
        switch (v.getId()) {
            case R.id.match_guess_bet_minus_tv:
                decreaseBet();
                break;
            case R.id.match_guess_bet_plus_tv:
                increaseBet();
                break;
            case R.id.match_guess_bet_score1_tv:
                selectScore(0, v);
                break;
            case R.id.match_guess_bet_score2_tv:
                selectScore(1, v);
                break;
            case R.id.match_guess_bet_score3_tv:
                selectScore(2, v);
                break;
            case R.id.match_guess_bet_commit_btn:
                submitSelectedBet();
                ClickLogApi.reportClickPosition19(getActivity(), 6);
                break;
        }
    }

    /**
     * All three tabs are cleared before the tapped one is marked, so exactly one stays selected.
     * betAmount is not changed here; only later taps on plus or minus use the new step.
     */
    private void selectScore(int index, View view) {
        mScore1Tv.setSelected(false);
        mScore2Tv.setSelected(false);
        mScore3Tv.setSelected(false);
        view.setSelected(true);
        selectedStep = scoreList.get(index).getVal();
    }

    /**
     * A step that would go below zero is refused rather than clamped, e.g. an amount of 50 with
     * step 100 stays 50 and a toast is shown.
     */
    private void decreaseBet() {
        if (betAmount - selectedStep < 0) {
            showToast(getString(R.string.game_money_must_bigger_zero));
            return;
        }
        betAmount = betAmount - selectedStep;
        mScoreTv.setText(String.valueOf(betAmount));
    }

    /**
     * Clamps at the bet score: with a balance of 250, an amount of 200 and a step of 100, the sum
     * 300 exceeds 250, so betAmount becomes 250.
     */
    @SuppressWarnings("ConstantConditions")
    private void increaseBet() {
        int canBetScore = MyApplication.getLoginUserInfo().getBetScore();
        if (betAmount + selectedStep > canBetScore) {
            betAmount = canBetScore;
        } else {
            betAmount = betAmount + selectedStep;
        }
        mScoreTv.setText(String.valueOf(betAmount));
    }

    /**
     * The price is shown with a V suffix, e.g. 20 becomes 20V.
     */
    private void showLevelAndPrice() {
        ImageLoadUtil.getInstance().display(betData.getLvImg(), mLevelIv);
        mPriceTv.setText(betData.getPrice() + "V");
    }

    /**
     * Fills a tab for each of up to three steps. When at least two exist it preselects the second
     * and adds it once to betAmount, so steps 10, 50 and 100 start the dialog at 50. With a single
     * step nothing is selected and selectedStep stays 0.
     */
    private void updateScoreTabs() {
        // 选中第二档数值
        int index = 1;
        // 只有0个选项
        if (scoreList.size() <= 0) {
            return;
        }
        mScore1Tv.setVisibility(View.VISIBLE);
        mScore1Tv.setText(String.valueOf(scoreList.get(0).getVal()));
        // 只有一个选项
        if (scoreList.size() <= index) {
            return;
        }
        mScore2Tv.setVisibility(View.VISIBLE);
        mScore2Tv.setText(String.valueOf(scoreList.get(index).getVal()));
        mScore2Tv.setSelected(true);
        selectedStep = scoreList.get(index).getVal();
        increaseBet();
        // 有两个选项
        if (scoreList.size() <= ++index) {
            return;
        }
        mScore3Tv.setVisibility(View.VISIBLE);
        mScore3Tv.setText(String.valueOf(scoreList.get(index).getVal()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still running when the view goes away.
        httpUtil.cancelAll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        matchInfo = (LaunchBstModel.MatchListEntity) arguments.getSerializable(ARG_MATCH_INFO);
        selectedData = (MatchOddsItem) arguments.getSerializable(ARG_SELECTED_DATA);
        httpUtil = new AbHttpUtil(getActivity());
        loadingDialog = new LoadingDialog2(getActivity());
    }

    /**
     * Callback type stored by setOnBetListener, carrying whether a bet succeeded.
     */
    public interface OnBetListener {
        void onResult(boolean success);
    }
}
