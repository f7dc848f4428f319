/*
 * Assigns the seven view fields of a MasterMatchItemDelegate.MatchHolder from its row view. It
 * also sends clicks on item_ll to the holder's onClick through a DebouncingOnClickListener, which
 * ignores repeat clicks that arrive too quickly. unbind clears the fields and removes that
 * listener.
 */
package com.lansator.bst.biz.master.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MasterMatchItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    private MasterMatchItemDelegate.MatchHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View clickTarget;

    @UiThread
    public MasterMatchItemDelegate$MatchHolder_ViewBinding(final MasterMatchItemDelegate.MatchHolder target, View source) {
        this.target = target;

        target.mLeagueTimeTv = Utils.findRequiredViewAsType(source, R.id.league_time_tv, "field 'mLeagueTimeTv'", TextView.class);
        target.mIsHotTv = Utils.findRequiredViewAsType(source, R.id.is_hot_tv, "field 'mIsHotTv'", TextView.class);
        target.mHomeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'mHomeTeamIv'", ImageView.class);
        target.mHomeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'mHomeTeamTv'", TextView.class);
        target.mProductCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'mProductCount'", TextView.class);
        target.mAwayTeamIv = Utils.findRequiredViewAsType(source, R.id.away_team_iv, "field 'mAwayTeamIv'", ImageView.class);
        target.mAwayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'mAwayTeamTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
        clickTarget = view;
        // The listener captures the final target, so it keeps calling the same holder until unbind
        // removes it from clickTarget.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null.
        MasterMatchItemDelegate.MatchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeagueTimeTv = null;
        target.mIsHotTv = null;
        target.mHomeTeamIv = null;
        target.mHomeTeamTv = null;
        target.mProductCount = null;
        target.mAwayTeamIv = null;
        target.mAwayTeamTv = null;

        // Removing the listener stops clicks from reaching a holder whose fields are now null.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
