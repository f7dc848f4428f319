/*
 * Fills the detail activity's title text and recycler fields from a root view and sends clicks on
 * the back view to onClick through a debouncing listener. unbind clears both fields and the
 * listener, and throws on a second call.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialDetailActivity_ViewBinding implements Unbinder {

    private GoldFinancialDetailActivity activity;
    private View backView;

    @UiThread
    public GoldFinancialDetailActivity_ViewBinding(GoldFinancialDetailActivity activity) {
        // Uses the window decor view as the root, so setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GoldFinancialDetailActivity_ViewBinding(final GoldFinancialDetailActivity activity, View source) {

        this.activity = activity;
        activity.toolBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_tv, "field 'toolBarTitleTv'", TextView.class);
        activity.gradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.grade_recycler_view, "field 'gradeRecyclerView'", RecyclerView.class);
        // The back view has no field in the activity; it is kept here only so that unbind can
        // remove its listener.
        backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        GoldFinancialDetailActivity activity = this.activity;
        // activity is nulled right after this check, so a repeated unbind throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolBarTitleTv = null;
        activity.gradeRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
