/*
 * Binds the four text views of a ColumnDetailFragment.OddsHolder from a row view and clears them
 * again. The constructor looks up each view by id and casts it, and it fails if any view is absent
 * or has the wrong type. unbind may run at most once, and after it the holder's fields are null.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ColumnDetailFragment$OddsHolder_ViewBinding implements Unbinder {
    private ColumnDetailFragment.OddsHolder target;

    @UiThread
    public ColumnDetailFragment$OddsHolder_ViewBinding(ColumnDetailFragment.OddsHolder target,
                                                       View source) {
        this.target = target;

        target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_lottery_tv, "field 'lotteryTv'", TextView.class);
        target.hOddsTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_h_odds_tv, "field 'hOddsTv'", TextView.class);
        target.cOddsTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_c_odds_tv, "field 'cOddsTv'", TextView.class);
        target.aOddsTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_a_odds_tv, "field 'aOddsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnDetailFragment.OddsHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryTv = null;
        target.hOddsTv = null;
        target.cOddsTv = null;
        target.aOddsTv = null;
    }
}
