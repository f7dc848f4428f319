/*
 * Shows the referral tab. reloadScores starts a fresh list and gathers the distinct match IDs from
 * UserSession.referralList, storing each referral in UserSession.referralMap. It then requests
 * those matches in a single comma-joined call. Rows returned on success are tagged as referral
 * items before they are added. Both success and failure end in initViews, which turns off paging
 * and updates the empty view. A static Handler lets other code ask for a reload by posting any
 * message, acted on only while the tab is visible. A local broadcast on "com.match.attention" only
 * redraws the list.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.Referral;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Referral tab: shows matches whose IDs come from UserSession.referralList, flagged as referral
 * items. Reports data type 5.
 */
public class ReferralLeagueFM extends ScoreBaseFM {
    private static final String TAG = "ReferralLeagueFM";
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver receiver;
    /**
     * A set, so a match that appears in several referrals is requested once. The ID order follows
     * the set's iteration, not the list's order.
     */
    private Set<Long> referralIds = new HashSet<>();


    private void initViews() {
        // All referral matches arrive in one response, so there is never a next page to load.
        scoresData.setNextPage(false);
        // showEmptyView gets true when the list has rows and false when it is empty.
        // handleLoadedData then handles the result.
        if (scoresData.getList().size() > 0) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
        }
        handleLoadedData();
    }

    /**
     * 根据推介的比赛ID获取赛事
     */
    private void fetchReferralMatches(List<Referral> referralList) {
        // The ID set is cleared on every fetch so no IDs carry over from an earlier list.
        // referralMap is not cleared: entries build up by match ID, and a later referral for the
        // same match replaces the earlier one.
        referralIds.clear();
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<referralList.size();i++){
            referralIds.add(referralList.get(i).getMatchId());
            UserSession.referralMap.put(referralList.get(i).getMatchId(),referralList.get(i));
        }

        // Worked example: IDs {12, 34} build "12,34,", and cutting the last character gives
        // "12,34". An empty list leaves matchIds empty, and the request is still sent with an
        // empty matchIds.
        for (Long key : referralIds) {
            sb.append(key + ",");
        }
        String matchIds = "";
        if (sb.length() > 0) {
            matchIds = sb.substring(0, sb.length() - 1);
        }
        String url = ApiUrls.AppMatchGetMatchListV4Url2 + "?matchIds=" + matchIds + "&lang=" + AppConfig.lang;

        LogUtil.logMessage("aaattl", "根据推介ID获取赛事:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // On failure scoresData is still the new empty list made by reloadScores, so the
                // view shows no rows.
                initViews();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                MatchScoresModel matchScoresModel = JsonHelper.parseObjectQuietly(content, MatchScoresModel.class);
                // The list is cleared before it is refilled, so a response replaces rows instead
                // of adding to them. A code other than 1, or no data, leaves the list empty.
                scoresData.getList().clear();
                if (matchScoresModel != null && matchScoresModel.getCode() == 1 &&
                        matchScoresModel.getData() != null && matchScoresModel.getData().size() > 0) {
                    for (MatchScoresItem dataEntity : matchScoresModel.getData()) {
                        // Each row is flagged so it can be shown as a referral item.
                        dataEntity.setIsReferralLable(true);
                        scoresData.getList().add(dataEntity);
                    }
                }
                initViews();
            }
        });
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        reloadScores();
    }

    @Override
    public void reloadScores() {
        // Replacing scoresData makes every reload start from an empty list.
        scoresData = new DataList<>();
        fetchReferralMatches(UserSession.referralList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("com.match.attention");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only redraws the current rows; nothing is fetched again.
                adapter.notifyDataSetChanged();
            }
        };
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public int getDataType() {
        return 5;
    }

    /**
     * Static, so there is one handler for the class. Each onCreateView replaces it with one bound
     * to the newest instance.
     */
    public static Handler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The message's contents are ignored, and any message that arrives while the tab
                // is hidden is dropped rather than delayed.
                if (getUserVisibleHint()) {
                    reloadScores();
                }
            }
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onActivityCreated, so the receiver lives only while the view
        // does.
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroyView();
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
