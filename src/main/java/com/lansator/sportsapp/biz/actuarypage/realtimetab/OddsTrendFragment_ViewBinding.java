/*
 * Fills OddsTrendFragment's four view fields by id from the inflated layout and routes taps on the
 * filter icon to its onClick. Any lookup fails if the view is missing or has the wrong type.
 * unbind reverses this by clearing the fields and the click listener.
 */
package com.lansator.sportsapp.biz.actuarypage.realtimetab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsTrendFragment_ViewBinding implements Unbinder {
    private OddsTrendFragment target;

    /**
     * Holds the filter icon so unbind can remove its click listener.
     */
    private View view2131430638;

    @UiThread
    public OddsTrendFragment_ViewBinding(final OddsTrendFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
        target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.odds_trend_pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_container_layout, "field 'mContainerLayout'", FrameLayout.class);
        // The view is looked up once and used both as a field and as the click source; the
        // description names both for error messages.
        view = Utils.findRequiredView(source, R.id.odds_trend_filter_iv, "field 'mFilterIv' and method 'onClick'");
        target.mFilterIv = Utils.castView(view, R.id.odds_trend_filter_iv, "field 'mFilterIv'", ImageView.class);
        view2131430638 = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps opens the
        // popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsTrendFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mPagerTitle = null;
        target.mContainerLayout = null;
        target.mFilterIv = null;

        view2131430638.setOnClickListener(null);
        view2131430638 = null;
    }
}
