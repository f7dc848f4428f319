/*
 * Binds the ten statistic TextViews of a StatisticAdapter content row to the holder's fields by
 * resource id, and clears them again on unbind. The holder's constructor reaches this through
 * ButterKnife.bind, so every field is set before onBindViewHolder writes text into it. The quoted
 * field descriptions appear in the exception raised when a required view is missing from the row
 * layout.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StatisticAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as already cleared, so
     * a second unbind throws.
     */
    private StatisticAdapter.ContentHolder target;

    @UiThread
    public StatisticAdapter$ContentHolder_ViewBinding(StatisticAdapter.ContentHolder target, View source) {
        this.target = target;


        // Lookups run against the row view passed as source and also check the view's class, so
        // each id must name a TextView in the content layout.
        target.seasonTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_season_tv, "field 'seasonTv'", TextView.class);
        target.teamTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_team_tv, "field 'teamTv'", TextView.class);
        target.matchTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_match_tv, "field 'matchTv'", TextView.class);
        target.playingTime = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_playing_time_tv, "field 'playingTime'", TextView.class);
        target.playTimes = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_play_times_tv, "field 'playTimes'", TextView.class);
        target.goalTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_goal_tv, "field 'goalTv'", TextView.class);
        target.startsTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_starts_tv, "field 'startsTv'", TextView.class);
        target.substituteTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_substitute_tv, "field 'substituteTv'", TextView.class);
        target.yellowTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_yellow_tv, "field 'yellowTv'", TextView.class);
        target.redTv = Utils.findRequiredViewAsType(source, R.id.player_info_statistics_red_tv, "field 'redTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the holder's references to its row views; the holder must be
        // bound again before it can show data.
        target.seasonTv = null;
        target.teamTv = null;
        target.matchTv = null;
        target.playingTime = null;
        target.playTimes = null;
        target.goalTv = null;
        target.startsTv = null;
        target.substituteTv = null;
        target.yellowTv = null;
        target.redTv = null;
    }
}
