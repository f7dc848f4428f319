/*
 * Binds the eight view fields of a MatchGuessAdapter.AsiaHolder to children of a row view and
 * clears them again on unbind. The constructor resolves each child by id and class and stores it
 * on the holder. unbind may run once, after which target is null and any further call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.adapter.ballKing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessAdapter$AsiaHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which the guard in unbind relies on.
     */
    private MatchGuessAdapter.AsiaHolder target;

    /**
     * Two ImageView and six TextView lookups. A missing id or wrong widget class makes
     * construction fail with a message naming the field.
     */
    @UiThread
    public MatchGuessAdapter$AsiaHolder_ViewBinding(MatchGuessAdapter.AsiaHolder target, View source) {
        this.target = target;
        target.mLeagueTimeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_league_time_tv, "field 'mLeagueTimeTv'", TextView.class);
        target.mLeftTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_left_team_tv, "field 'mLeftTeamTv'", TextView.class);
        target.mLeftImgIv = Utils.findRequiredViewAsType(source, R.id.match_guess_left_img_iv, "field 'mLeftImgIv'", ImageView.class);
        target.mRightImgIv = Utils.findRequiredViewAsType(source, R.id.match_guess_right_img_iv, "field 'mRightImgIv'", ImageView.class);
        target.mRightTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_right_team_tv, "field 'mRightTeamTv'", TextView.class);
        target.mLeftOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_left_odds_tv, "field 'mLeftOddsTv'", TextView.class);
        target.mDrawOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_draw_odds_tv, "field 'mDrawOddsTv'", TextView.class);
        target.mRightOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_right_odds_tv, "field 'mRightOddsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.AsiaHolder target = this.target;
        // target was read into a local first, so nulling the field next still leaves the holder
        // reachable for the clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the eight assignments in the constructor, so the holder drops every view it was
        // given.
        target.mLeagueTimeTv = null;
        target.mLeftTeamTv = null;
        target.mLeftImgIv = null;
        target.mRightImgIv = null;
        target.mRightTeamTv = null;
        target.mLeftOddsTv = null;
        target.mDrawOddsTv = null;
        target.mRightOddsTv = null;
    }
}
