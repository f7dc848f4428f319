/*
 * Fills GradeVH's five view fields from a row view by id, and nulls them again on unbind.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.FinancialMenuCircleText;

public class RealWinThreeAdapter$GradeVH_ViewBinding implements Unbinder {
    private RealWinThreeAdapter.GradeVH target;

    @UiThread
    public RealWinThreeAdapter$GradeVH_ViewBinding(RealWinThreeAdapter.GradeVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
        // The three count fields must be FinancialMenuCircleText views in the layout, or the cast
        // check fails here.
        target.successCountTv = Utils.findRequiredViewAsType(source, R.id.success_count_tv, "field 'successCountTv'", FinancialMenuCircleText.class);
        target.failureCountTv = Utils.findRequiredViewAsType(source, R.id.failure_count_tv, "field 'failureCountTv'", FinancialMenuCircleText.class);
        target.realSuccessTv = Utils.findRequiredViewAsType(source, R.id.real_success_tv, "field 'realSuccessTv'", FinancialMenuCircleText.class);
        target.completeIv = Utils.findRequiredViewAsType(source, R.id.complete_iv, "field 'completeIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealWinThreeAdapter.GradeVH target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding cannot be reused after unbind.
        this.target = null;

        target.timesTv = null;
        target.successCountTv = null;
        target.failureCountTv = null;
        target.realSuccessTv = null;
        target.completeIv = null;
    }
}
