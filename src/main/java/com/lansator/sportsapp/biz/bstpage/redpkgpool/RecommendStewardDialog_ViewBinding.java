/*
 * Connects a RecommendStewardDialog to the views of its layout and routes taps on four of them to
 * its single onClick method. The constructor looks up each view by resource id inside source,
 * casts it to the field's type and stores it on the dialog. It keeps its own references to the
 * clickable views, so that unbind can later detach their listeners. unbind then clears every field
 * it set, and it may run only once per binding.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStewardDialog_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind fails on
     * that.
     */
    private RecommendStewardDialog target;

    /**
     * These are the four views that got click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View newCountLlView;
    private View oneKeySettingView;
    private View lookMoreTvView;
    private View knowTvView;

    @UiThread
    public RecommendStewardDialog_ViewBinding(RecommendStewardDialog target, View source) {
        this.target = target;

        // A scratch variable reused for each view that needs a listener as well as, or instead of,
        // a field.
        View view;
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.progressLl = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressLl'", LinearLayout.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
        target.rankMsgTv = Utils.findRequiredViewAsType(source, R.id.rank_msg_tv, "field 'rankMsgTv'", TextView.class);
        target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
        target.newCountMsgTv = Utils.findRequiredViewAsType(source, R.id.new_count_msg_tv, "field 'newCountMsgTv'", TextView.class);
        // The lookup and the cast happen in separate steps because the same view must both fill
        // the field and get a listener; the description string names both uses for ButterKnife's
        // error message.
        view = Utils.findRequiredView(source, R.id.new_count_ll, "field 'newCountLl' and method 'onClick'");
        target.newCountLl = Utils.castView(view, R.id.new_count_ll, "field 'newCountLl'", LinearLayout.class);
        newCountLlView = view;
        // Every listener in this binding forwards to the same target.onClick, so the dialog has to
        // tell the sources apart by view id; ButterKnife's debouncing base class filters out rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pauseProductListTv = Utils.findRequiredViewAsType(source, R.id.pause_product_list_tv, "field 'pauseProductListTv'", TextView.class);
        target.pauseProductListRl = Utils.findRequiredViewAsType(source, R.id.pause_product_list_rl, "field 'pauseProductListRl'", RelativeLayout.class);
        target.receiveProductListRv = Utils.findRequiredViewAsType(source, R.id.receive_product_list_rv, "field 'receiveProductListRv'", RecyclerView.class);
        target.receiveProductListLl = Utils.findRequiredViewAsType(source, R.id.receive_product_list_ll, "field 'receiveProductListLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.one_key_setting, "field 'oneKeySettingTv' and method 'onClick'");
        target.oneKeySettingTv = Utils.castView(view, R.id.one_key_setting, "field 'oneKeySettingTv'", TextView.class);
        oneKeySettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gradeBadLl = Utils.findRequiredViewAsType(source, R.id.grade_bad_ll, "field 'gradeBadLl'", LinearLayout.class);
        target.attentionProductRv = Utils.findRequiredViewAsType(source, R.id.attention_product_rv, "field 'attentionProductRv'", RecyclerView.class);
        target.attentionProductLl = Utils.findRequiredViewAsType(source, R.id.attention_product_ll, "field 'attentionProductLl'", LinearLayout.class);
        target.gradeGoodLl = Utils.findRequiredViewAsType(source, R.id.grade_good_ll, "field 'gradeGoodLl'", LinearLayout.class);
        // look_more_tv and know_tv have no field on the dialog; only their click handling is
        // bound, and this binding holds the views.
        view = Utils.findRequiredView(source, R.id.look_more_tv, "method 'onClick'");
        lookMoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.know_tv, "method 'onClick'");
        knowTvView = view;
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
        // The field is copied to a local and nulled before any cleanup, so a repeated call throws
        // IllegalStateException instead of clearing things twice.
        RecommendStewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is cleared so that the dialog no longer holds views from its old layout once
        // it is unbound.
        target.rootFl = null;
        target.contentLl = null;
        target.progressLl = null;
        target.monthTv = null;
        target.dayTv = null;
        target.msgTv = null;
        target.rankTv = null;
        target.rankMsgTv = null;
        target.newCountTv = null;
        target.newCountMsgTv = null;
        target.newCountLl = null;
        target.pauseProductListTv = null;
        target.pauseProductListRl = null;
        target.receiveProductListRv = null;
        target.receiveProductListLl = null;
        target.oneKeySettingTv = null;
        target.gradeBadLl = null;
        target.attentionProductRv = null;
        target.attentionProductLl = null;
        target.gradeGoodLl = null;

        // The anonymous listeners capture the dialog, so removing them drops the views' path back
        // to it; the references are then nulled.
        newCountLlView.setOnClickListener(null);
        newCountLlView = null;
        oneKeySettingView.setOnClickListener(null);
        oneKeySettingView = null;
        lookMoreTvView.setOnClickListener(null);
        lookMoreTvView = null;
        knowTvView.setOnClickListener(null);
        knowTvView = null;
    }
}
