/*
 * Drives the in-progress tab. After the base lazy load, a RefreshTask is posted at once and
 * re-posts itself every 60 seconds. Each run resets the paging and filter fields and calls
 * reloadScores, but only when the list already has rows. A local broadcast on
 * "com.match.attention" redraws the adapter. onDestroyView removes the pending task and nulls both
 * the handler and the task, which ends the cycle. initAdapter fetches match changes from a fixed
 * address and updates the state, status text and scores of the rows that match.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresUpdataModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 进行中的比赛
 */
public class RunningLeagueScoreFM extends ScoreBaseFM {

    private static final String TAG = "RunningLeagueScoreFM";

    private LocalBroadcastManager broadcastManager;

    private BroadcastReceiver receiver;

    /**
     * Static, so one handler field is shared by all instances. Each call to startRefreshTimer
     * replaces it with a new handler.
     */
    private static Handler refreshHandler;
    private RefreshTask refreshTask;

    private class RefreshTask implements Runnable {

        @Override
        public void run() {
            try {
                // This class returns 3 from getDataType, so the branch runs unless a subclass
                // returns something else.
                if (getDataType() == 3) {
                    // With an empty list the reload is skipped, but the timer keeps running so a
                    // later run can still reload.
                    if (scoresList.size() > 0) { // 列表非空时才重新拉取
                        // The reload starts again from page 1, with leagueId, date and time set to
                        // null.
                        pageIndex = 1;
                        leagueId = null;
                        date = null;
                        time = null;
                        reloadScores();
                    }
                    // Reached only if the reload did not throw. If it throws, the catch block
                    // posts the next run instead, so one exception does not stop the timer.
                    refreshHandler.postDelayed(refreshTask, 60 * 1000);
                }
            } catch (Exception e) {
                // On an exception the task is posted again after the usual 60 second delay.
                if (refreshHandler != null && refreshTask != null) {
                    refreshHandler.postDelayed(refreshTask, 60 * 1000); // 异常刷新
                }

                ErrorToastUtil.showErrorToast(getActivity(), e);
            }
        }
    }

    private void initAdapter() {//处理赛事状态

        String url = "http://scores.example/match/GetChangeMatchListByDate.mvc";
        Log.i("aaa", "比赛中数据更新检测:" + url);
        // A new AbHttpUtil is made for this request instead of using the base class's httpUtil.
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchScoresUpdataModel model = JsonHelper.parseObjectQuietly(content, MatchScoresUpdataModel.class);
                if (model != null && model.getCode() == 1 && model.getData() != null && model.getData().size() > 0) {
                    for (MatchScoresUpdataModel.DataEntity item : model.getData()) {
                        for (MatchScoresItem it : scoresList) {
                            // A row is updated only when its match ID matches the change and its
                            // non-empty time string equals the change's match time. The break
                            // stops at the first such row for each change.
                            if (item.getFmatchrid() == it.getMatchId() && !TextUtil.isEmpty(it.getMatchTimeStr())) {
                                if(item.getMatchTime().equals(it.getMatchTimeStr())){
                                    it.setFstateid(item.getFstateid());
                                    it.setStatus(item.getFstatename());
                                    it.setHScore(item.getCurrentHteamScore());
                                    it.setAScore(item.getCurrentAteamScore());
                                    break;
                                }
                            }
                        }
                    }
                    // The list is redrawn once, after all changes have been applied.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void startRefreshTimer(){
        // Each call makes a new task and handler. The first run is posted with no delay, so the
        // first refresh comes right after the lazy load.
        refreshTask = new RefreshTask();
        refreshHandler = new Handler();
        refreshHandler.post(refreshTask); // 添加到Handler队列
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Refreshing starts only after the base class's lazy load, not when the view is created.
        startRefreshTimer();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("com.match.attention");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
            }
        };
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        broadcastManager.unregisterReceiver(receiver);
        // The pending run is removed before the fields are nulled, because removeCallbacks needs
        // the same task object that was posted.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        refreshTask = null;
        refreshHandler = null;
        super.onDestroyView();
    }

    @Override
    public int getDataType() {
        // RefreshTask checks for this value before it reloads.
        return 3;
    }

    @Override
    public int getMatchType() {
        return 2;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
