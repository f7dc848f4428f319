/*
 * Binds the user home page activity's views by id and wires its back button: the constructor looks
 * up six required views and stores them in the activity's fields, then gives the back view a
 * debounced click listener that calls the activity's OnClick. unbind runs once afterwards to null
 * those fields and detach the listener; a second call throws.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;

/**
 * 免费专区，用户到主页
 */

public class FreeBallUserHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private FreeBallUserHomePageActivity target;

    /**
     * Kept only so unbind can remove the listener it was given.
     */
    private View backView;

    @UiThread
    public FreeBallUserHomePageActivity_ViewBinding(FreeBallUserHomePageActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeBallUserHomePageActivity_ViewBinding(final FreeBallUserHomePageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given type; the quoted
        // text names the field in that error.
        target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", RelativeLayout.class);
        target.mFreeballRecyclerView = Utils.findRequiredViewAsType(source, R.id.freeball_recyclerview, "field 'mFreeballRecyclerView'", RecyclerView.class);
        target.user_center_haed = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'user_center_haed'", CircleImageView.class);
        target.user_home_name = Utils.findRequiredViewAsType(source, R.id.user_home_name, "field 'user_home_name'", TextView.class);
        target.expert_desc_tv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'expert_desc_tv'", TextView.class);
        target.freeball_MultipleStatusView = Utils.findRequiredViewAsType(source, R.id.freeball_MultipleStatusView, "field 'freeball_MultipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.back_ivew, "method 'OnClick'");
        backView = view;
        // Debounced, so taps arriving before the pending one is handled do not call OnClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeBallUserHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_view = null;
        target.mFreeballRecyclerView = null;
        target.user_center_haed = null;
        target.user_home_name = null;
        target.expert_desc_tv = null;
        target.freeball_MultipleStatusView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
