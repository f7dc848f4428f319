/*
 * Shows the inherited score list and redraws its adapter whenever a local broadcast with action
 * "com.match.attention" arrives. The receiver is registered in onActivityCreated and unregistered
 * in onDestroyView, so it only listens while a view exists. The base class is given match type 4
 * and data type 3, and Umeng page timing runs from onResume to onPause.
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

/**
 * Description:已完场联赛
 */
public class EndedLeagueFM extends ScoreBaseFM {

    private static final String TAG = "EndedLeagueFM";

    private BroadcastReceiver receiver;
    private LocalBroadcastManager broadcastManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());

        IntentFilter filter = new IntentFilter("com.match.attention");
        // The receiver only redraws the rows the adapter already holds and fetches no new data, so
        // it works for any change other screens make to shared item state.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                adapter.notifyDataSetChanged();
            }
        };
        // Each registration here is matched by the unregister call in onDestroyView.
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public int getMatchType() {
        return 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before the base view is torn down, so no broadcast can
        // reach the adapter after its view is gone.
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

    @Override
    public int getDataType() {
        return 3;
    }
}
