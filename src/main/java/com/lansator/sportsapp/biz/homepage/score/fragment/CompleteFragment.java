/*
 * Score page that reuses ScoreBaseFragment's view and overrides both type hooks, reporting default
 * type 4 and current type 2.
 */
package com.lansator.sportsapp.biz.homepage.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.biz.homepage.score.ScoreBaseFragment;

public class CompleteFragment extends ScoreBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates unchanged; this fragment differs from its siblings only in the values returned
        // below.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getDefaultScoreType() {
        return 4;
    }

    @Override
    public int getCurrentScoreType() {
        return 2;
    }
}
