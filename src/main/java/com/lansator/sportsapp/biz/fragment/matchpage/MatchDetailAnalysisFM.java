/*
 * Shows the pre-match analysis for one match: the head-to-head record and history, each team's
 * recent matches, and each team's upcoming fixtures. onCreateView fills in team names and fixed
 * styling from the MatchScoresItem passed to newInstance. Each time the fragment becomes visible,
 * loadAnalysis requests the analysis, and showAnalysis binds every section that has rows. A
 * section's "no data" text is hidden only when that section gets rows, so empty sections keep
 * showing it.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.HistoryMatchAdapter;
import com.lansator.sportsapp.adapter.NextMatchAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel.BaseHistoryMatchDataEntity;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel.BaseHistoryMatchListItemDataEntity;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel.DataEntity;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.NoScrollListView;

import java.util.List;

/**
 *         Description: 球赛详情分析页
 */
public class MatchDetailAnalysisFM extends BaseFragment {

    /**
     * Holds the view created by this instance of the fragment.
     */
    public View rootView;
    // 上下拉动的滚动视图
    public ScrollView scrollView;
    /**
     * Set only through newInstance; both initPageViews and loadAnalysis read it, so it must not be
     * null.
     */
    private MatchScoresItem matchItem;
    private LinearLayout loadingBar;

    private void initPageViews() {
        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
        // The scroll view moves 20 pixels down from the top when the view is built.
        scrollView.smoothScrollTo(0, 20);
        // Each team name goes into three labels; two of the IDs differ only in letter case, so
        // they are separate resources.
        TextView tv_Team_h_name = (TextView) rootView
                .findViewById(R.id.tv_team_h_name);
        TextView tv_Team_h_name0 = (TextView) rootView
                .findViewById(R.id.tv_Team_h_name);
        TextView tv_Team_h_name_next = (TextView) rootView
                .findViewById(R.id.tv_hteam_name_next);
        tv_Team_h_name.setText(matchItem.getTeamHName());
        tv_Team_h_name0.setText(matchItem.getTeamHName());
        tv_Team_h_name_next.setText(matchItem.getTeamHName());

        TextView tv_Team_a_name = (TextView) rootView
                .findViewById(R.id.tv_team_a_name);
        TextView tv_Team_a_name0 = (TextView) rootView
                .findViewById(R.id.tv_Team_a_name);
        TextView tv_Team_a_name_next = (TextView) rootView
                .findViewById(R.id.tv_ateam_name_next);
        tv_Team_a_name.setText(matchItem.getTeamAName());
        tv_Team_a_name0.setText(matchItem.getTeamAName());
        tv_Team_a_name_next.setText(matchItem.getTeamAName());

        LinearLayout three_bg = (LinearLayout) rootView
                .findViewById(R.id.three_bg);
        three_bg.setBackgroundResource(R.color.hui);

        LinearLayout hall_bg = (LinearLayout) rootView
                .findViewById(R.id.hteam_bg);
        hall_bg.setBackgroundResource(R.color.hui);
        // The lookup is made inside each team's block, so the same ID finds a separate result
        // label for the home side and for the away side.
        TextView tv_match_result = (TextView) hall_bg
                .findViewById(R.id.tv_match_result);
        tv_match_result.setVisibility(View.VISIBLE);

        LinearLayout aall_bg = (LinearLayout) rootView
                .findViewById(R.id.ateam_bg);
        aall_bg.setBackgroundResource(R.color.hui);
        TextView tv_match_result1 = (TextView) aall_bg
                .findViewById(R.id.tv_match_result);
        tv_match_result1.setVisibility(View.VISIBLE);
    }

    public static MatchDetailAnalysisFM newInstance(MatchScoresItem item) {
        MatchDetailAnalysisFM f = new MatchDetailAnalysisFM();
        f.matchItem = item;
        return f;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadAnalysis();
    }
    
    public void loadAnalysis(){
    	// A detached fragment sends no request, because the response handlers would need its views
    	// and activity.
    	if(isDetached()){
			return;
		}
        // The counts ask for 3 head-to-head matches, 5 past matches for each team and 3 future
        // matches for each team.
        String url = ApiUrls.AppMatchGetAnalysisUrl
                + String.format("?matchId=%s&lang=%s"
                        + "&haHistoryRoundMatchCnt=%s&hHistoryRoundMatchCnt=%s"
                        + "&aHistoryRoundMatchCnt=%s&hFutureRoundMatchCnt=%s"
                        + "&aFutureRoundMatchCnt=%s", matchItem.getMatchId(),
                        AppConfig.LANG, 3, 5, 5, 3, 3);
        LogUtil.logMessage("aaa", "分析" + url);
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchAnalysisDetailsModel analysisModel = JsonHelper
                        .parseObjectQuietly(content,
                                MatchAnalysisDetailsModel.class);
                // A response that cannot be parsed is ignored silently; any code other than 1
                // shows an error toast, and code 1 with no data does nothing.
                if (analysisModel != null) {
                    if (analysisModel.getCode() == 1) {
                        MatchAnalysisDetailsModel.DataEntity infoModel = analysisModel
                                .getData();
                        if (infoModel != null) {
                            showAnalysis(infoModel);
                        }
                    } else {
                        ToastUtil.makeText(getActivity(), "发生异常,请重试!",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }

            @Override
            public void onStart() {
                // The loading bar is shown for every request and hidden in onFinish, whichever way
                // the request ends.
                loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                loadingBar.setVisibility(View.GONE);
            }
        });
    
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchdetailanalysis,
                container, false);
        // No adapters are set here; the lists stay empty behind their "no data" texts until
        // showAnalysis runs.
        initPageViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showAnalysis(DataEntity infoModel) {
        if (infoModel == null) {
            return;
        }
        BaseHistoryMatchDataEntity thsitory = infoModel
                .getHaHistoryMatchData();
        // The head-to-head block is drawn only when head-to-head data exists; each team's own
        // history and upcoming matches are drawn independently of it.
        if (thsitory != null) {
            TextView tv_hwin_number = (TextView) rootView.findViewById(R.id.tv_hwin_number);
            TextView tv_pwin_number = (TextView) rootView.findViewById(R.id.tv_pin_number);
            TextView tv_awin_number = (TextView) rootView.findViewById(R.id.tv_awin_number);
            // The counts are turned into text by joining them with an empty string.
            tv_hwin_number.setText(thsitory.gethWinCnt() + "");
            tv_pwin_number.setText(thsitory.getdWinCnt() + "");
            tv_awin_number.setText(thsitory.getaWinCnt() + "");

            List<BaseHistoryMatchListItemDataEntity> historyList = thsitory
                    .getHaMatchHistoryList();
            // A null or empty history list leaves the "no data" text showing and sets no adapter.
            if (historyList != null && historyList.size() > 0) {
                TextView tv_threenull = (TextView) rootView.findViewById(R.id.tv_three_data_null);
                tv_threenull.setVisibility(View.GONE);
                NoScrollListView threelv = (NoScrollListView) rootView.findViewById(R.id.three_listview);
                // The head-to-head adapter gets mode 1, while both teams' own histories use mode
                // 2, and every history adapter receives both team names.
                HistoryMatchAdapter adapter = new HistoryMatchAdapter(getActivity(), historyList, 1, matchItem.getTeamHName(), matchItem.getTeamAName());
                threelv.setAdapter(adapter);
            }
        }
        BaseHistoryMatchDataEntity hhistory = infoModel.gethTeamHistoryMatchData();
        // Each team's history is bound on its own, so one missing section does not stop the
        // others.
        if (hhistory != null) {
            List<BaseHistoryMatchListItemDataEntity> hhistoryList = hhistory
                    .gethMatchHistoryList();
            if (hhistoryList != null && hhistoryList.size() > 0) {
                TextView tv_hnull = (TextView) rootView.findViewById(R.id.tv_h_data_null);
                tv_hnull.setVisibility(View.GONE);
                NoScrollListView hlv = (NoScrollListView) rootView.findViewById(R.id.h_listview);
                HistoryMatchAdapter adapter = new HistoryMatchAdapter(getActivity(), hhistoryList, 2, matchItem.getTeamHName(), matchItem.getTeamAName());
                hlv.setAdapter(adapter);
            }
        }
        BaseHistoryMatchDataEntity ahistory = infoModel.getaTeamHistoryMatchData();
        if (ahistory != null) {
            List<BaseHistoryMatchListItemDataEntity> ahistoryList = ahistory.getaMatchHistoryList();
            if (ahistoryList != null && ahistoryList.size() > 0) {
                TextView tv_anull = (TextView) rootView.findViewById(R.id.tv_a_data_null);
                tv_anull.setVisibility(View.GONE);
                NoScrollListView alv = (NoScrollListView) rootView.findViewById(R.id.a_listview);
                // The away team's history also gets the home name first and the away name second,
                // the same order used for the home team's history.
                HistoryMatchAdapter adapter = new HistoryMatchAdapter(
                        getActivity(), ahistoryList, 2, matchItem.getTeamHName(), matchItem.getTeamAName());
                alv.setAdapter(adapter);
            }
        }
        // Upcoming fixtures use NextMatchAdapter and receive only the name of the team whose
        // fixtures they are.
        List<BaseHistoryMatchListItemDataEntity> nexthList = infoModel.gethTeamFutureMatchData();
        if (nexthList != null && nexthList.size() > 0) {
            TextView tv_nexthnull = (TextView) rootView.findViewById(R.id.tv_hnext_data_null);
            tv_nexthnull.setVisibility(View.GONE);
            NoScrollListView nexthlv = (NoScrollListView) rootView.findViewById(R.id.next_h_listview);
            NextMatchAdapter adapter = new NextMatchAdapter(getActivity(), nexthList, matchItem.getTeamHName());
            nexthlv.setAdapter(adapter);
        }

        List<BaseHistoryMatchListItemDataEntity> nextalist = infoModel
                .getaTeamFutureMatchData();
        // Each call builds fresh adapters, so a reload on becoming visible again replaces the
        // rows, and a "no data" text hidden by an earlier load stays hidden.
        if (nextalist != null && nextalist.size() > 0) {
            TextView tv_nextanull = (TextView) rootView.findViewById(R.id.tv_anext_data_null);
            tv_nextanull.setVisibility(View.GONE);
            NoScrollListView nextalv = (NoScrollListView) rootView.findViewById(R.id.next_a_listview);
            NextMatchAdapter adapter = new NextMatchAdapter(getActivity(), nextalist, matchItem.getTeamAName());
            nextalv.setAdapter(adapter);
        }
    }
}
