/*
 * Finds the activity's three bound views under a root view and assigns them to its fields, and
 * nulls them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. The lookups require each view to exist, and the string names the field when one is
 * missing.
 */
package com.lansator.bst.biz.product.golden;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ProductGoldenTopActivity_ViewBinding implements Unbinder {
    private ProductGoldenTopActivity target;

    @UiThread
    public ProductGoldenTopActivity_ViewBinding(ProductGoldenTopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductGoldenTopActivity_ViewBinding(ProductGoldenTopActivity target, View source) {
        this.target = target;

        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductGoldenTopActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException
        // rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabStrip = null;
        target.mToolBar = null;
        target.mContentVp = null;
    }
}
