/*
 * Score list that keeps its rows in cache slot 8 and reports page start and end to analytics on
 * resume and pause.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public class SmallLeagueScoreFM extends ScoreBaseFM {
	private static final String PAGE_NAME = "SmallLeagueScoreFM";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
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

	/**
	 * Slot 8 keeps this list's cached pages separate from the base slot 0.
	 */
	@Override
	public int getDataType() {
		return 8;
	}

}
