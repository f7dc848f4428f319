/*
 * Binds ReportDialogFragment's view fields to the dialog layout and forwards taps on the close and
 * offer buttons to the fragment's onClick. Each button is looked up once, cast to its field type,
 * and stored so its listener can be removed later. unbind nulls every field and listener, and a
 * second call throws.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ReportDialogFragment_ViewBinding implements Unbinder {
    private ReportDialogFragment target;

    private View closeBtnView;
    private View offerBtnView;

    @UiThread
    public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click target. castView throws if the view
        // is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.report_dialog_close_btn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = Utils.castView(view, R.id.report_dialog_close_btn, "field 'mCloseBtn'", ImageButton.class);
        closeBtnView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous one is
        // handled, so close or offer runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.report_dialog_win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mWinCountTv = Utils.findRequiredViewAsType(source, R.id.report_dialog_win_count_tv, "field 'mWinCountTv'", TextView.class);
        target.mWinCountDivider = Utils.findRequiredView(source, R.id.report_dialog_win_count_divider, "field 'mWinCountDivider'");
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.report_dialog_score_tv, "field 'mScoreTv'", TextView.class);
        // The offer button is handled the same way as close: it is cast to Button, stored for
        // unbind, and routed to onClick.
        view = Utils.findRequiredView(source, R.id.report_dialog_offer_btn, "field 'mOfferBtn' and method 'onClick'");
        target.mOfferBtn = Utils.castView(view, R.id.report_dialog_offer_btn, "field 'mOfferBtn'", Button.class);
        offerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mWinCountLayout = Utils.findRequiredViewAsType(source, R.id.report_dialog_win_count_layout, "field 'mWinCountLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportDialogFragment target = this.target;
        // target is cleared before the fields are nulled, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mCloseBtn = null;
        target.mWinRateTv = null;
        target.mWinCountTv = null;
        target.mWinCountDivider = null;
        target.mScoreTv = null;
        target.mOfferBtn = null;
        target.mWinCountLayout = null;

        // Removing the listeners releases their captured reference to the fragment.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        offerBtnView.setOnClickListener(null);
        offerBtnView = null;

    }
}
