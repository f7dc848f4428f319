/*
 * Binds MatchResultFragment's pagerTitle field to the pager_title view of the inflated layout,
 * requiring it to exist and to be a PagerTitleStrip, and nulls the field on unbind. A second
 * unbind throws, because target is cleared by the first.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MatchResultFragment_ViewBinding implements Unbinder {

    private MatchResultFragment target;

    @UiThread
    public MatchResultFragment_ViewBinding(MatchResultFragment target, View source) {
        this.target = target;

        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerTitle = null;

    }
}
