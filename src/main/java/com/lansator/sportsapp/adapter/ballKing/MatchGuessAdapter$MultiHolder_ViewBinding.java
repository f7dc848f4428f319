/*
 * Binds the fifteen view fields of a MatchGuessAdapter.MultiHolder to children of a row view and
 * clears them on unbind. The first five fields are the league/time text, the two team names and
 * the two team images. They are followed by two parallel groups, each with an Rq text, win, draw
 * and lose odds texts and the LinearLayout holding them. unbind clears target before the fields,
 * so only the first call succeeds.
 */
package com.lansator.sportsapp.adapter.ballKing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessAdapter$MultiHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private MatchGuessAdapter.MultiHolder target;

    /**
     * Every lookup is required, so the layout must contain all fifteen ids even if one odds group
     * is hidden at runtime.
     */
    @UiThread
    public MatchGuessAdapter$MultiHolder_ViewBinding(MatchGuessAdapter.MultiHolder target, View source) {
        this.target = target;
        // These five lookups use the same ids as AsiaHolder's binding, so a layout serving both
        // holders must provide them with matching classes.
        target.mLeagueTimeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_league_time_tv, "field 'mLeagueTimeTv'", TextView.class);
        target.mLeftTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_left_team_tv, "field 'mLeftTeamTv'", TextView.class);
        target.mLeftImgIv = Utils.findRequiredViewAsType(source, R.id.match_guess_left_img_iv, "field 'mLeftImgIv'", ImageView.class);
        target.mRightImgIv = Utils.findRequiredViewAsType(source, R.id.match_guess_right_img_iv, "field 'mRightImgIv'", ImageView.class);
        target.mRightTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_right_team_tv, "field 'mRightTeamTv'", TextView.class);
        // Group 1 pairs mRq1Tv with three odds texts and mOdds1Layout, and group 2 repeats this
        // with the suffix 2. Keep the two in step when editing one.
        target.mRq1Tv = Utils.findRequiredViewAsType(source, R.id.match_guess_rq1_tv, "field 'mRq1Tv'", TextView.class);
        target.mWin1OddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_win1_odds_tv, "field 'mWin1OddsTv'", TextView.class);
        target.mDraw1OddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_draw1_odds_tv, "field 'mDraw1OddsTv'", TextView.class);
        target.mLose1OddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_lose1_odds_tv, "field 'mLose1OddsTv'", TextView.class);
        // Checked as LinearLayout, so changing the container type in the layout breaks binding.
        target.mOdds1Layout = Utils.findRequiredViewAsType(source, R.id.match_guess_odds1_layout, "field 'mOdds1Layout'", LinearLayout.class);
        target.mRq2Tv = Utils.findRequiredViewAsType(source, R.id.match_guess_rq2_tv, "field 'mRq2Tv'", TextView.class);
        target.mWin2OddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_win2_odds_tv, "field 'mWin2OddsTv'", TextView.class);
        target.mDraw2OddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_draw2_odds_tv, "field 'mDraw2OddsTv'", TextView.class);
        target.mLose2OddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_lose2_odds_tv, "field 'mLose2OddsTv'", TextView.class);
        target.mOdds2Layout = Utils.findRequiredViewAsType(source, R.id.match_guess_odds2_layout, "field 'mOdds2Layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.MultiHolder target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases all fifteen views in the same order they were bound.
        target.mLeagueTimeTv = null;
        target.mLeftTeamTv = null;
        target.mLeftImgIv = null;
        target.mRightImgIv = null;
        target.mRightTeamTv = null;
        target.mRq1Tv = null;
        target.mWin1OddsTv = null;
        target.mDraw1OddsTv = null;
        target.mLose1OddsTv = null;
        target.mOdds1Layout = null;
        target.mRq2Tv = null;
        target.mWin2OddsTv = null;
        target.mDraw2OddsTv = null;
        target.mLose2OddsTv = null;
        target.mOdds2Layout = null;
    }
}
