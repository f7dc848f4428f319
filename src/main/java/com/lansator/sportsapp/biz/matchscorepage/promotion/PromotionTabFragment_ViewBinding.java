/*
 * Connects the fragment's five view fields to the views with matching ids in the inflated layout,
 * and routes taps on expert_tv and ball_tv to its OnClick method. The constructor does all lookups
 * and listener setup at once. unbind reverses them, detaching listeners and nulling the fields so
 * the fragment no longer holds the views.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class PromotionTabFragment_ViewBinding implements Unbinder {
    private PromotionTabFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131428719;
    private View view2131427760;

    @UiThread
    public PromotionTabFragment_ViewBinding(final PromotionTabFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the view is missing or of another
        // type, so a layout mismatch surfaces at bind time.
        target.mExpertRecyclerView = Utils.findRequiredViewAsType(source, R.id.expert_promotion_view, "field 'mExpertRecyclerView'", RecyclerView.class);
        target.mExpertMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.expert_MultipleStatusView, "field 'mExpertMultipleStatusView'", MultipleStatusView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mTalentRecyclerView = Utils.findRequiredViewAsType(source, R.id.talent_promotion_view, "field 'mTalentRecyclerView'", RecyclerView.class);
        target.mMasterMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.master_MultipleStatusView, "field 'mMasterMultipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.expert_tv, "method 'OnClick'");
        view2131428719 = view;
        // DebouncingOnClickListener ignores further clicks until shortly after one is handled, so
        // a quick double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ball_tv, "method 'OnClick'");
        view2131427760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionTabFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpertRecyclerView = null;
        target.mExpertMultipleStatusView = null;
        target.mNestedScrollView = null;
        target.mTalentRecyclerView = null;
        target.mMasterMultipleStatusView = null;

        // Listeners are detached before the references are dropped so the views no longer call
        // into the fragment.
        view2131428719.setOnClickListener(null);
        view2131428719 = null;
        view2131427760.setOnClickListener(null);
        view2131427760 = null;
    }
}
