/*
 * Fills the fragment's strip, pager and title array from the inflated root view, and clears the
 * view references on unbind. Each instance can be unbound once.
 */
package com.lansator.bst.biz.product.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class UserActionProductFragment_ViewBinding implements Unbinder {
    private UserActionProductFragment target;

    @UiThread
    public UserActionProductFragment_ViewBinding(UserActionProductFragment target, View source) {
        this.target = target;

        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        // The titles come from the resources once, at bind time. unbind leaves them in place
        // because they hold no views.
        target.tabTitles = source.getContext().getResources().getStringArray(R.array.user_action_product);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserActionProductFragment target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerTitle = null;
        target.viewpage = null;

    }
}
