/*
 * Wires the back_tv tap on a RedPkgPoolActivity to its onClick method and removes that wiring
 * again in unbind. No fields of the activity are set; the binding keeps the bound view itself so
 * the listener can be detached.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPkgPoolActivity_ViewBinding implements Unbinder {
    private RedPkgPoolActivity target;

    private View backTvView;

    @UiThread
    public RedPkgPoolActivity_ViewBinding(RedPkgPoolActivity target) {
        // The view lookup searches the whole window from its decor view, so it works only after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPkgPoolActivity_ViewBinding(RedPkgPoolActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        // Held here, because the activity has no field for this view and unbind needs it.
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgPoolActivity target = this.target;
        // A binding can be cleared once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the captured reference from the view back to the activity.
        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
