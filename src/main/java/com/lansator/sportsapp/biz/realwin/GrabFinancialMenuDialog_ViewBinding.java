/*
 * Connects the purchase dialog to its layout. It looks up the content text view and the cancel and
 * positive buttons, and sends both button clicks to the dialog's onClick. unbind undoes all of
 * this. ButterKnife.bind in the dialog's onCreateView creates this binding.
 */
package com.lansator.sportsapp.biz.realwin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GrabFinancialMenuDialog_ViewBinding implements Unbinder {
    private GrabFinancialMenuDialog target;

    /**
     * Both button views are kept only so unbind can remove their listeners.
     */
    private View cancelView;
    private View positiveView;

    @UiThread
    public GrabFinancialMenuDialog_ViewBinding(final GrabFinancialMenuDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, or if that view is not a TextView.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
        cancelView = view;
        // ButterKnife's debouncing listener ignores clicks that come before it re-enables itself
        // on the main thread, which cuts down repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
        positiveView = view;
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
        GrabFinancialMenuDialog target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are set to null so the dialog no longer holds views from the destroyed
        // layout.
        target.contentTv = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
