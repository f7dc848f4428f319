/*
 * Binds the seven view fields of a MatchGuessAdapter.GuessingCompetition holder to children of a
 * row view and clears them on unbind. The constructor stores a LinearLayout, a CircleProgressView,
 * three TextViews and two ImageViews on the holder, each found by id and checked by class. unbind
 * clears target first, so it works once per binder.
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
import com.lansator.sportsapp.widget.CircleProgressView;

public class MatchGuessAdapter$GuessingCompetition_ViewBinding implements Unbinder {
    private MatchGuessAdapter.GuessingCompetition target;

    @UiThread
    public MatchGuessAdapter$GuessingCompetition_ViewBinding(MatchGuessAdapter.GuessingCompetition target, View source) {
        this.target = target;
        target.mguessView = Utils.findRequiredViewAsType(source, R.id.guess_ll_view, "field 'mguessView'", LinearLayout.class);
        // circle_progress must be a CircleProgressView at this id, or the lookup fails.
        target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressView.class);
        // These ids differ from the match_guess ids used by AsiaHolder's binding even though the
        // field names match. mLeagueTimeTv reads guess_mach_name, and the team name fields read
        // guess_home_name and guess_guest_name.
        target.mLeagueTimeTv = Utils.findRequiredViewAsType(source, R.id.guess_mach_name, "field 'mLeagueTimeTv'", TextView.class);
        target.mLeftTeamTv = Utils.findRequiredViewAsType(source, R.id.guess_home_name, "field 'mLeftTeamTv'", TextView.class);
        target.mRightTeamTv = Utils.findRequiredViewAsType(source, R.id.guess_guest_name, "field 'mRightTeamTv'", TextView.class);
        // The team images come from item_ball_hometeam_image and item_ball_visitteam_image, left
        // for home and right for visit.
        target.mLeftTeamImage = Utils.findRequiredViewAsType(source, R.id.item_ball_hometeam_image, "field 'mLeftTeamImage'", ImageView.class);
        target.mRightTeamImage = Utils.findRequiredViewAsType(source, R.id.item_ball_visitteam_image, "field 'mRightTeamImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.GuessingCompetition target = this.target;
        // A second unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same seven fields the constructor set.
        target.mguessView = null;
        target.circle_progress = null;
        target.mLeagueTimeTv = null;
        target.mLeftTeamTv = null;
        target.mRightTeamTv = null;
        target.mLeftTeamImage = null;
        target.mRightTeamImage = null;
    }
}
