/*
 * Finds the tab strip and the paging view of a guessingActivity by id and stores them in its
 * fields. unbind clears both fields and may be called only once per binding.
 */
package com.lansator.sportsapp.biz.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class guessingActivity_ViewBinding implements Unbinder {
    private guessingActivity target;

    @UiThread
    public guessingActivity_ViewBinding(guessingActivity target) {
        // The activity form searches the window's whole decor view, so the ids may sit anywhere in
        // the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public guessingActivity_ViewBinding(guessingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another class, and the error
        // message names the field.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        guessingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpage = null;
    }
}
