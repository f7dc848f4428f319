/*
 * Shows the score list for matches the user follows, as stored locally by AttentionManager,
 * reusing ScoreBaseFM and supplying its own reloadScores. The stored match ids are joined into a
 * comma list and requested in one page sized to the stored count, and the result goes to the base
 * class through scoresData and handleLoadedData. A "com.match.attention" local broadcast,
 * registered in onActivityCreated and unregistered in onDestroyView, starts a fresh list refresh
 * whenever it arrives.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.database.AttentionManager;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.MatchScoresModel;

import java.util.List;

/**
 * 我的关注之--赛事
 */
public class AttentionMatchFM extends ScoreBaseFM {
    private BroadcastReceiver attentionReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Joins every followed match id with commas, for example ids 101, 205 and 37 give
     * "101,205,37"; a null or empty store gives "".
     */
    private String getMatchIds() {
        String ids = "";
        List<MatchScoresItem> list = AttentionManager.getInstance(getActivity()).getAll();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (ids.equals("")) {
                    ids = String.valueOf(list.get(i).getMatchId());
                } else {
                    ids += "," + String.valueOf(list.get(i).getMatchId());
                }
            }
        }
        return ids;
    }

    @Override
    public void reloadScores() {
        List<MatchScoresItem> list = AttentionManager.getInstance(getActivity()).getAll();

        // The page size equals the number of followed matches, so every match comes back in one
        // response; with nothing followed it is 0.
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        String url = "";
        // With no followed ids, the request still goes out, with matchIds=0 and the stored count
        // as the page size.
        if (AbStrUtil.isEmpty(getMatchIds())) {
            url = ApiUrls.AppMatchGetMatchListV4Url2 + "?matchIds=0&searchType=0&pageSize=" + count +
                    "&lang=" + AppPreferences.getInstance(getActivity()).getInt("language");
        } else {
            url = ApiUrls.AppMatchGetMatchListV4Url2 + "?matchIds=" + getMatchIds() + "&searchType=0&pageSize=" + count +
                    "&lang=" + AppPreferences.getInstance(getActivity()).getInt("language");
        }
        LogUtil.logMessage("aaa", "我的关注url:" + url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            // A failed request stops the loading animation and shows an error toast built from the
            // throwable; the current list stays as it was.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                stopListLoading();
                ErrorToastUtil.showErrorToast(getActivity(), throwable);
            }

            @Override
            public void onSuccess(int i, String s) {
                MatchScoresModel scoresModel = JsonHelper.parseObjectQuietly(s, MatchScoresModel.class);
                // A response that isn't code 1 leaves the list unchanged and only ends the loading.
                if (scoresModel != null && scoresModel.getCode() == 1) {
                    List<MatchScoresItem> scoresList = scoresModel.getData();
                    if (scoresList != null && scoresList.size() > 0) {
                        // A new DataList replaces the old data on every success, and nextPage
                        // false tells the base list that no further page exists.
                        scoresData = new DataList<>();
                        scoresData.setNextPage(false);
                        scoresData.getList().addAll(scoresList);
                        handleLoadedData();
                        // showEmptyView gets true when rows arrived and false when the response
                        // held none.
                        showEmptyView(true);
                    } else {
                        showEmptyView(false);
                        stopListLoading();
                    }
                } else {
                    stopListLoading();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.match.attention");
        attentionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any follow change restarts the list from the top, which leads back to
                // reloadScores with the updated store.
                listView.onFirstRefersh();
            }
        };
        localBroadcastManager.registerReceiver(attentionReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onActivityCreated, so a receiver is
        // never left pointing at a destroyed list view.
        localBroadcastManager.unregisterReceiver(attentionReceiver);
        super.onDestroyView();
    }

    @Override
    public int getDataType() {
        return 6;
    }
}
