package com.lansator.sportsapp.adapter.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Looks up all four row views; rootRl is bound even though the adapter never uses it.
 */
public class GuessGlobalAdapter$GuessGlobalVH_ViewBinding implements Unbinder {
    private GuessGlobalAdapter.GuessGlobalVH target;

    @UiThread
    public GuessGlobalAdapter$GuessGlobalVH_ViewBinding(GuessGlobalAdapter.GuessGlobalVH target, View source) {
        this.target = target;

        target.gpaTv = Utils.findRequiredViewAsType(source, R.id.gpa_tv, "field 'gpaTv'", TextView.class);
        target.teamTv = Utils.findRequiredViewAsType(source, R.id.team_tv, "field 'teamTv'", TextView.class);
        target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessGlobalAdapter.GuessGlobalVH target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the check above catches any repeat.
        this.target = null;

        target.gpaTv = null;
        target.teamTv = null;
        target.timesTv = null;
        target.rootRl = null;
    }
}
