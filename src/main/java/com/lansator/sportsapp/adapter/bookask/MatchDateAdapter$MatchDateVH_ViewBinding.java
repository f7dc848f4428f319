/*
 * Resolves the divider view and the date text of a MatchDateAdapter.MatchDateVH row by id at
 * construction, and clears both fields when unbound.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchDateAdapter$MatchDateVH_ViewBinding implements Unbinder {
    private MatchDateAdapter.MatchDateVH target;

    @UiThread
    public MatchDateAdapter$MatchDateVH_ViewBinding(MatchDateAdapter.MatchDateVH target, View source) {
        this.target = target;

        // Untyped lookup, since the field is declared as View; a missing id still makes it throw.
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MatchDateAdapter.MatchDateVH target = this.target;
        // Throws if unbind runs again after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dividerView = null;
        target.dateTv = null;
    }
}
