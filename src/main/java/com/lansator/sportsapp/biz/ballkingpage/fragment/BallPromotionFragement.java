/*
 * Shows a scrolling page with two vertical lists: a promotion list filled from a match-list
 * request, and a match-guess list filled from a live odds request. Both the lazy first load and a
 * live refresh call loadPromotions, and both of its success branches then call loadMatches, so the
 * two requests run one after the other. Tapping an odds option runs a login check and then opens a
 * bet dialog. The chosen amount is checked against the user's balance, packed into one
 * comma-separated string and posted. A successful bet closes the dialog after a delay and sends a
 * local broadcast, and an EventBus event follows every response that parses.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchGuessAdapter;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.adapter.product.BallPromotionAdapter;
import com.lansator.sportsapp.biz.ballkingpage.dialog.MatchGuessBetDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BallPromotionModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as guessAdapter's listener in initViews, so taps on odds options arrive in
 * onGuessAction.
 */
public class BallPromotionFragement extends BaseLiveFragment implements MatchGuessAdapter.OnGuessActionListener{

    @BindView(R.id.boll_recyclerView)
    RecyclerView mBollRecyclerView;

    @BindView(R.id.ScrollView)
    NestedScrollView mScrollView;

    BallPromotionAdapter promotionAdapter;

    ArrayList<LaunchBstModel.MatchListEntity> matchEntities=new ArrayList<>();

    /**
     * The same list instance is handed to promotionAdapter, so edits here show once
     * notifyDataSetChanged runs.
     */
    ArrayList<BallPromotionModel> promotionItems = new ArrayList<>();
    @BindView(R.id.macth_recyclerView)
    RecyclerView mMacthRecyclerView;
    private MatchGuessAdapter guessAdapter;
    private MatchGuessBetDialog betDialog;
    private LoadingDialog2 loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_ballpromotion, container, false);
        // Binding must come before initViews, because initViews uses the RecyclerViews that the
        // generated ViewBinding fills in here.
        ButterKnife.bind(this, view);


        initViews();
        return view;
    }

    private void initViews() {
        loadingDialog = new LoadingDialog2(getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        promotionAdapter = new BallPromotionAdapter(getActivity(), promotionItems);
        mBollRecyclerView.setLayoutManager(mLayoutManager);
        mBollRecyclerView.setAdapter(promotionAdapter);
        // With nested scrolling off, both lists move with the outer NestedScrollView instead of
        // scrolling on their own.
        mBollRecyclerView.setNestedScrollingEnabled(false);
        mMacthRecyclerView.setNestedScrollingEnabled(false);

        guessAdapter = new MatchGuessAdapter(getActivity());
        guessAdapter.setDisplayMode(7);
        guessAdapter.setGuessActionListener(this);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        mMacthRecyclerView.setLayoutManager(mLayoutManager1);
        // Draws a 12dp white gap below each row, including the last one because of
        // showLastDivider.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 12)).color(ContextCompat.getColor(getActivity(), R.color.white)).showLastDivider()
                .build();
        mMacthRecyclerView.addItemDecoration(decoration);
        mMacthRecyclerView.setAdapter(guessAdapter);

        // Adds a blank full-width footer row, 1dp tall, after the match rows.
        View footV = new View(getActivity());
        footV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(getActivity(), 1)));
        guessAdapter.addFooterView(footV);
    }

    /**
     * 加载推荐,细则
     */
    private void loadPromotions() {

        String url = ApiUrls.BallMatchListUrl + "?test=1";
        LogUtil.logMessage("aaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so dispatchFinish is reached on
                // either path; only success goes on to loadMatches.
                dispatchFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dispatchFinish();
                // The list is rebuilt on each success rather than appended to.
                promotionItems.clear();

                ArrayList<LaunchBstModel.MatchListEntity> models = JsonHelper.parseList(content, LaunchBstModel.MatchListEntity.class);

                // For example, three parsed entities become three type-1 rows before loadMatches
                // runs; a null or empty parse becomes a single type-0 row, and loadMatches still
                // runs.
                if (models != null && models.size() > 0) {
                    matchEntities.addAll(models);
                    for (LaunchBstModel.MatchListEntity model:models){
                        promotionItems.add(new BallPromotionModel(1, model));
                    }
                    promotionAdapter.notifyDataSetChanged();
                    loadMatches();
                    return;
                }

                promotionItems.add(new BallPromotionModel(0));
                promotionAdapter.notifyDataSetChanged();
                loadMatches();
            }
        });
    }


    private List<LaunchBstModel.MatchListEntity> liveMatches = new ArrayList<>();
    /**
     * Sent as isBig and leagueId in loadMatches, and nothing in this class changes them, so every
     * request uses 99 and 0.
     */
    private int bigFlag = 99;
    private int leagueId = 0;
    private List<LaunchBstModel> launchList = new ArrayList<>();

    /**
     * Flattens launchList group by group, live entries first and flagged live, then the scheduled
     * ones, each stamped with its group's date and number. Two groups holding one live and two
     * scheduled entries each give six rows: live1, sched1, sched2, live2, sched3, sched4.
     */
    private void buildMatchList() {
        liveMatches.clear();
        for (LaunchBstModel bstModel : launchList) {
            for (LaunchBstModel.MatchListEntity entity : bstModel.getLiveList()) {
                entity.setViewType(MatchGuessAdapter.TYPE_ASIA_AND_BS);
                entity.setMatchDate(bstModel.getMatchDate());
                entity.setNumber(bstModel.getNumber());
                entity.setLive(true);
                liveMatches.add(entity);
            }
            for (LaunchBstModel.MatchListEntity entity : bstModel.getMatchList()) {
                entity.setViewType(MatchGuessAdapter.TYPE_ASIA_AND_BS);
                entity.setMatchDate(bstModel.getMatchDate());
                entity.setNumber(bstModel.getNumber());
                liveMatches.add(entity);
            }
        }
        // Clearing first keeps rows from piling up across refreshes.
        guessAdapter.clear();
        guessAdapter.addData(liveMatches);
        guessAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadPromotions();
    }

    public void loadMatches() {
        // The loading indicator is hidden in onFinish, so it also goes away when the request
        // fails.
        showLoading();
        String url = ApiUrls.AppOddsGetQWMatchListInLiveUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("leagueId", leagueId);
        params.put("isBig", bigFlag);
        LogUtil.logMessage("aaa 赛事竞猜", "url:" + url);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                List<LaunchBstModel> list = JsonHelper.parseList(content, LaunchBstModel.class);
                // Cleared even when parsing returns null, so an unreadable response leaves the
                // guess list empty.
                launchList.clear();
                if (list != null) {
                    launchList.addAll(list);
                }
                buildMatchList();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                dispatchFinish();
            }


        });
    }

    @Override
    public boolean isLiveEnabled() {
        if(mScrollView != null) {
            // canScrollVertically with -1 is true while content lies above, so live refresh is
            // allowed only at the top; before binding, the null view allows it.
            return !ViewCompat.canScrollVertically(mScrollView, -1);
        }

        return true;
    }

    @Override
    public void loadLiveData() {
        loadPromotions();
    }

    @Override
    public void onGuessAction(final MatchOddsItem item) {
        // When the login check fails, no dialog opens.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        LaunchBstModel.MatchListEntity match = item.getMatch();
        String target = item.getLabel();
        // With home "A", away "B" and label "X" this gives "选择的球队：(AVSB [X])", which is then
        // colored red.
        String contentStr = String.format("选择的球队：(%s [%s])", match.getTeamHName() + "VS" + match.getTeamAName(), target);
        Spanned selectedTeamStr = SpanUtil.colorize(contentStr, new int[]{Color.RED});
        // Kept in a field so the delayed success handler in submitBet can close it; showDialog can
        // return null, hence the check.
        betDialog = MatchGuessBetDialog.showDialog(getActivity(), getChildFragmentManager(), selectedTeamStr);
        if (null != betDialog) {
            betDialog.setOnBetListener(new MatchGuessBetDialog.OnBetListener() {
                @Override
                public void onBet(int betScore) {
                    placeBet(item, betScore);
                }
            });
        }

    }

    private void placeBet(MatchOddsItem item, int betScore) {
        if (null == item) {
            return;
        }
        // The balance check runs before the zero check: balance 100 and bet 150 gives the
        // not-enough toast, while balance 0 and bet 0 passes here (0 < 0 is false) and is stopped
        // by the zero check.
        if (MyApplication.getLoginUserInfo().getBetScore() < betScore) {
            showToast(getString(R.string.game_money_no_enough));
            return;
        }

        if (betScore == 0) {
            showToast(getString(R.string.game_money_can_not_zero));
            return;
        }
        //比赛编号，主队名字，主队编号,客队名字，客队编号,停止下注时间,让球值,让球方,赔率,公司名
        LaunchBstModel.MatchListEntity match = item.getMatch();
        StringBuilder sb = new StringBuilder("");
        sb.append(match.getMatchId()).append(",")
                .append(match.getTeamHName()).append(",")
                .append(match.getTeamHId()).append(",")
                .append(match.getTeamAName()).append(",")
                .append(match.getTeamAId()).append(",")
                .append(match.getSaleCloseTime().getTime() / 1000).append(",");

        LaunchBstModel.CompanysData company = item.getCompany();
        LaunchBstModel.CompanysData.OddsListEntity oddsEntity = item.getOdds();

        sb.append(oddsEntity.getConcedeVal()).append(",");
        int isHomeWin = item.getIndex();

        // Index 1 picks the home side, which appends 1 and the home odds; any other index appends
        // -1 and the away odds.
        if (isHomeWin == 1) {
            sb.append("1");
        } else {
            sb.append("-1");
        }
        sb.append(",");
        if (isHomeWin == 1) {
            sb.append(oddsEntity.getHOdds());
        } else {
            sb.append(oddsEntity.getAOdds());
        }
        // The company name ends the string with no trailing comma, giving ten fields in all.
        sb.append(",").append(company.getCompanyName());
        submitBet(sb.toString(), betScore);
    }

    /**
     * 提交投注
     *
     * @param matchData 比赛数据
     * @param amount    投注额度
     */
    private void submitBet(final String matchData, final int amount) {
        String url = ApiUrls.ApiWebserviceBetV6Url;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("type", "6");
        params.put("nodeId", AppConfig.getNodeId());
        params.put("score", String.valueOf(amount));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchData);

        LogUtil.logMessage("aaa", "投注：" + url);
        LogUtil.logMessage("aaa", "投注参数：" + matchData);

        // The request is sent only while the activity is attached and not finishing, and the
        // application context is taken now while getActivity is still non-null.
        if (null != getActivity() && !getActivity().isFinishing()) {
            final Context appContext = getActivity().getApplicationContext();
            httpUtil.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Shown on start and dismissed in onFinish, so it closes on both success and
                    // failure.
                    loadingDialog.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    LogUtil.logMessage("aaa", "投注结果：" + content);
                    ABaseModel baseModel = JsonHelper.parseObjectQuietly(content, ABaseModel.class);
                    // A response that fails to parse shows a generic error and posts no event.
                    if (baseModel == null) {
                        showToast("投注出现错误");
                        return;
                    }
                    showToast(baseModel.getMsg());
                    // The bet counts as accepted only when code is 0 and status is 1; otherwise
                    // only the server's message is shown.
                    if (baseModel.getCode() == 0 && baseModel.getStatus() == 1) {
                        // The one-second delay lets the toast show before the dialog closes.
                        // The application context stays valid after the fragment detaches.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (betDialog != null) {//关闭投注弹框
                                    // dismissAllowingStateLoss avoids an exception when the
                                    // delayed run comes after the fragment's state has been saved.
                                    betDialog.dismissAllowingStateLoss();
                                }
                                Intent intent = new Intent("com.bst.new.guess");
                                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

                            }
                        }, 1000);


                    }
                    // Posted after every parsed response, whether or not the bet was accepted.
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
            });
        }
    }

}
