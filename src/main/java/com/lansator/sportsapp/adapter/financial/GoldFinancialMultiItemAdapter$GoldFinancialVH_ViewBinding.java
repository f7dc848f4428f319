/*
 * Binds nine text views of a GoldFinancialVH holder: league, date, the two team names, three odds
 * fields, score and description. Each is looked up by id under source and cast to TextView. unbind
 * reverses this by nulling all nine fields and the holder reference, so it may be called once per
 * binding.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$GoldFinancialVH_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the null check in unbind relies on this.
     */
    private GoldFinancialMultiItemAdapter.GoldFinancialVH target;

    /**
     * The constructor is annotated UiThread because it touches views, so it should be called on
     * the main thread.
     */
    @UiThread
    public GoldFinancialMultiItemAdapter$GoldFinancialVH_ViewBinding(GoldFinancialMultiItemAdapter.GoldFinancialVH target, View source) {
        this.target = target;
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
        target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'awayTeamTv'", TextView.class);
        // winOddTv, drawOddTv and loseOddTv come from three separate ids, and a missing one throws
        // IllegalStateException naming that field.
        target.winOddTv = Utils.findRequiredViewAsType(source, R.id.win_odd_tv, "field 'winOddTv'", TextView.class);
        target.drawOddTv = Utils.findRequiredViewAsType(source, R.id.draw_odd_tv, "field 'drawOddTv'", TextView.class);
        target.loseOddTv = Utils.findRequiredViewAsType(source, R.id.lose_odd_tv, "field 'loseOddTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GoldFinancialVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.leagueTv = null;
        target.dateTv = null;
        target.homeTeamTv = null;
        target.awayTeamTv = null;
        target.winOddTv = null;
        target.drawOddTv = null;
        target.loseOddTv = null;
        target.scoreTv = null;
        target.descTv = null;
    }
}
