/*
 * Connects ScoreTabFragment's three view fields to the inflated layout, and sends clicks on the
 * menu icon to its onClick through a debouncing listener. unbind undoes both.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class ScoreTabFragment_ViewBinding implements Unbinder {
    private ScoreTabFragment target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View menuView;

    @UiThread
    public ScoreTabFragment_ViewBinding(final ScoreTabFragment target, View source) {
        this.target = target;

        // Required lookups: a missing view fails at bind time, with the quoted field name in the
        // error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
        // One lookup serves both the score_tab_mune field and the click handler.
        View view = Utils.findRequiredView(source, R.id.score_tab_mune, "field 'score_tab_mune' and method 'onClick'");
        target.score_tab_mune = Utils.castView(view, R.id.score_tab_mune, "field 'score_tab_mune'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreTabFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null so the fragment holds no views after unbind. The listener is
        // removed so the view no longer calls back into the fragment.
        target.tabLayout = null;
        target.viewpage = null;
        target.score_tab_mune = null;

        menuView.setOnClickListener(null);
        menuView = null;

    }
}
