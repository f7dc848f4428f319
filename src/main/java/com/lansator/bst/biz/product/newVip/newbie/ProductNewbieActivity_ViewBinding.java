/*
 * Fills ProductNewbieActivity's three view fields from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. unbind may run
 * once per binding and nulls the target's fields.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductNewbieActivity_ViewBinding implements Unbinder {
    private ProductNewbieActivity target;

    @UiThread
    public ProductNewbieActivity_ViewBinding(ProductNewbieActivity target) {
        // The decor view is the root of the whole window, so every view set by setContentView is
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductNewbieActivity_ViewBinding(ProductNewbieActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductNewbieActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mToolBar = null;
        target.mContentVp = null;
    }
}
