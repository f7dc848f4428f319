/*
 * Connects SelectMatchFM's annotated fields and its onClick method to views in an inflated layout.
 * The constructor looks up each view by id, stores it on the target fragment, and routes clicks on
 * the two rows and two buttons to target.onClick. unbind reverses this, clearing the target's view
 * fields and the click listeners so the views no longer reference the fragment. The four clickable
 * views are also kept in this class's own fields because unbind still needs them after the
 * target's fields are cleared.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.TriangleView;

public class SelectMatchFM_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private SelectMatchFM target;

    private View selDateLlView;
    private View selMatchLlView;
    private View negativeTvView;
    private View positiveTvView;

    @UiThread
    public SelectMatchFM_ViewBinding(final SelectMatchFM target, View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.dateTriangleView = Utils.findRequiredViewAsType(source, R.id.date_triangle_view, "field 'dateTriangleView'", TriangleView.class);
        // Looked up once and then cast, because the same view serves both the selDateLl field and
        // the click binding.
        selDateLlView = Utils.findRequiredView(source, R.id.sel_date_ll, "field 'selDateLl' and method 'onClick'");
        target.selDateLl = Utils.castView(selDateLlView, R.id.sel_date_ll, "field 'selDateLl'", LinearLayout.class);
        // The debouncing listener drops a repeat click until it re-enables itself on the main
        // thread, so a double tap runs onClick only once.
        selDateLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.matchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'matchTv'", TextView.class);
        target.matchTriangleView = Utils.findRequiredViewAsType(source, R.id.match_triangle_view, "field 'matchTriangleView'", TriangleView.class);
        selMatchLlView = Utils.findRequiredView(source, R.id.sel_match_ll, "field 'selMatchLl' and method 'onClick'");
        target.selMatchLl = Utils.castView(selMatchLlView, R.id.sel_match_ll, "field 'selMatchLl'", LinearLayout.class);
        selMatchLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The wheel, the two triangles and rootFl get field bindings only, with no click handling.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelPicker.class);
        negativeTvView = Utils.findRequiredView(source, R.id.negative_tv, "field 'negativeTv' and method 'onClick'");
        target.negativeTv = Utils.castView(negativeTvView, R.id.negative_tv, "field 'negativeTv'", TextView.class);
        negativeTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        positiveTvView = Utils.findRequiredView(source, R.id.positive_tv, "field 'positiveTv' and method 'onClick'");
        target.positiveTv = Utils.castView(positiveTvView, R.id.positive_tv, "field 'positiveTv'", TextView.class);
        positiveTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMatchFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.dateTriangleView = null;
        target.selDateLl = null;
        target.matchTv = null;
        target.matchTriangleView = null;
        target.selMatchLl = null;
        target.wheelView = null;
        target.negativeTv = null;
        target.positiveTv = null;
        target.rootFl = null;

        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing back at the fragment.
        selDateLlView.setOnClickListener(null);
        selDateLlView = null;
        selMatchLlView.setOnClickListener(null);
        selMatchLlView = null;
        negativeTvView.setOnClickListener(null);
        negativeTvView = null;
        positiveTvView.setOnClickListener(null);
        positiveTvView = null;
    }
}
