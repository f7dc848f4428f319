/*
 * A score-list page that takes its list, loading and paging from ScoreBaseFM, sets its data type
 * to 0 and match type to 1, and adds page-view tracking. It also redraws the inherited adapter
 * whenever a "com.match.attention" local broadcast arrives. The receiver is registered in
 * onActivityCreated and removed in onDestroyView.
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

import com.umeng.analytics.MobclickAgent;

public class MatchSchedulesFM extends ScoreBaseFM {
    private static final String TAG = "MatchSchedulesFM";
    // 广播
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver attentionReceiver;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(this.getActivity());
        IntentFilter intentFilter = new IntentFilter("com.match.attention");
        attentionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                adapter.notifyDataSetChanged();
            }
        };
        localBroadcastManager.registerReceiver(attentionReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base class tears down the view, matching the registration in
        // onActivityCreated.
        localBroadcastManager.unregisterReceiver(attentionReceiver);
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

    @Override
    public int getDataType() {
        return 0;
    }

    @Override
    public int getMatchType() {
        return 1;
    }
}
