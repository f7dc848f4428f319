/*
 * Binds ExpertRankActivity's three @BindView fields by finding their ids in a root view and
 * casting each to its field type, then clears them again in unbind. Utils.findRequiredViewAsType
 * throws if a view is missing or has the wrong type, naming the field in its message.
 */
package com.lansator.bst.biz.product.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ExpertRankActivity_ViewBinding implements Unbinder {
    private ExpertRankActivity target;

    @UiThread
    public ExpertRankActivity_ViewBinding(ExpertRankActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertRankActivity_ViewBinding(ExpertRankActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.tap_strip, "field 'mTapStrip'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertRankActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTapStrip = null;
        target.mContentVp = null;
    }
}
