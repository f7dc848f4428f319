/*
 * Score list that adds no loading of its own: ScoreBaseFM does the work and reads 7 from
 * getDataType, while onResume and onPause report page start and end to MobclickAgent under
 * PAGE_NAME.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

/**
 * 五大联赛比分
 */

public class BigLeagueScoreFM extends ScoreBaseFM {

    private static final String PAGE_NAME = "BigLeagueScoreFM";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public int getDataType() {
        return 7;
    }
}
