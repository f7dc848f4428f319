/*
 * Score page that reuses ScoreBaseFragment's view unchanged and differs from its siblings only by
 * the fixed score type it reports.
 */
package com.lansator.sportsapp.biz.homepage.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.biz.homepage.score.ScoreBaseFragment;

public class ChartFreagment extends ScoreBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pure delegation, so the layout and its setup come entirely from the base fragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public int getCurrentScoreType() {
        return 6;
    }
}
