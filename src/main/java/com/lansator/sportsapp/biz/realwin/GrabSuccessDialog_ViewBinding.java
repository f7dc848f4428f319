/*
 * Looks up the phone text view and the positive button in the success dialog's layout. It sends
 * positive clicks to the dialog's onClick through a debouncing listener, and unbind clears both.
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

public class GrabSuccessDialog_ViewBinding implements Unbinder {
    private GrabSuccessDialog target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View positiveView;

    @UiThread
    public GrabSuccessDialog_ViewBinding(final GrabSuccessDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or if the view is not a TextView.
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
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
        GrabSuccessDialog target = this.target;
        // A second unbind throws, so the binding is cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneTv = null;

        // Removing the listener stops the button from keeping a reference to the dialog.
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
