/*
 * Connects an AwardTipsDialog to its layout. The constructor looks up eight views by id and stores
 * them in the dialog's fields. It also gives the three amount views and the two buttons listeners
 * that forward to the dialog's onClick. Those five clickable views are kept in this object as
 * well, so unbind can remove their listeners after clearing the dialog's fields. unbind may run
 * once, and a second call throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AwardTipsDialog_ViewBinding implements Unbinder {
    private AwardTipsDialog target;

    /**
     * These hold every view that has a listener. unbind needs them because it sets the dialog's
     * fields to null first.
     */
    private View amount1View;
    private View amount2View;
    private View amount3View;
    private View negativeBtnView;
    private View positiveBtnView;

    @UiThread
    public AwardTipsDialog_ViewBinding(final AwardTipsDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from source or the view is not of the requested
        // class. A layout change that drops or retypes one of these ids therefore fails at bind
        // time rather than on first use. The text argument only names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.award_tips_title_tv, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.award_tips_content_tv, "field 'mContentTv'", TextView.class);
        // For a view that is both a field and a click target, the plain View is found first and
        // cast separately. The same reference then serves as the field, the kept copy and the
        // setOnClickListener receiver.
        view = Utils.findRequiredView(source, R.id.award_tips_amount1_tv, "field 'mAmount1Tv' and method 'onClick'");
        target.mAmount1Tv = Utils.castView(view, R.id.award_tips_amount1_tv, "field 'mAmount1Tv'", TextView.class);
        amount1View = view;
        // The listener is debounced: a second click delivered before the main thread has handled
        // the first is dropped, so a quick double tap on an amount calls onClick once. The clicked
        // view is passed through, which lets onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.award_tips_amount2_tv, "field 'mAmount2Tv' and method 'onClick'");
        target.mAmount2Tv = Utils.castView(view, R.id.award_tips_amount2_tv, "field 'mAmount2Tv'", TextView.class);
        amount2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.award_tips_amount3_tv, "field 'mAmount3Tv' and method 'onClick'");
        target.mAmount3Tv = Utils.castView(view, R.id.award_tips_amount3_tv, "field 'mAmount3Tv'", TextView.class);
        amount3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout holding the amounts has no click handler, so it needs only the typed lookup.
        target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.award_tips_amount_layout, "field 'mAmountLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.award_tips_negative_btn, "field 'mNegativeBtn' and method 'onClick'");
        target.mNegativeBtn = Utils.castView(view, R.id.award_tips_negative_btn, "field 'mNegativeBtn'", Button.class);
        negativeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.award_tips_positive_btn, "field 'mPositiveBtn' and method 'onClick'");
        target.mPositiveBtn = Utils.castView(view, R.id.award_tips_positive_btn, "field 'mPositiveBtn'", Button.class);
        positiveBtnView = view;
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
        AwardTipsDialog target = this.target;
        // target is null only after an earlier unbind, so this check turns a repeat call into a
        // clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mContentTv = null;
        target.mAmount1Tv = null;
        target.mAmount2Tv = null;
        target.mAmount3Tv = null;
        target.mAmountLayout = null;
        target.mNegativeBtn = null;
        target.mPositiveBtn = null;

        // Each anonymous listener captures target, so the listeners are detached to stop them
        // keeping the dialog reachable through its views.
        amount1View.setOnClickListener(null);
        amount1View = null;
        amount2View.setOnClickListener(null);
        amount2View = null;
        amount3View.setOnClickListener(null);
        amount3View = null;
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
    }
}
