/*
 * Fills TeamRecordFragment's three view fields from the fragment's inflated view and nulls them in
 * unbind, which throws IllegalStateException on a second call.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamRecordFragment_ViewBinding implements Unbinder {
    private TeamRecordFragment target;

    @UiThread
    public TeamRecordFragment_ViewBinding(TeamRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view found has a different class.
        target.historyScoreLl = Utils.findRequiredViewAsType(source, R.id.history_score_ll, "field 'historyScoreLl'", LinearLayout.class);
        target.tenMatchLl = Utils.findRequiredViewAsType(source, R.id.history_ten_match_ll, "field 'tenMatchLl'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as released, so a repeated unbind
        // stops at the check above.
        this.target = null;

        target.historyScoreLl = null;
        target.tenMatchLl = null;
        target.recyclerView = null;
    }
}
