/*
 * Connects ExpertRankAttentionItemDelegate.ExpertHolder to its row views. The constructor assigns
 * each view field by id and wires the item_ll click to the holder's onClick, and unbind reverses
 * both steps. ButterKnife.bind in the holder finds this class by its name, so renaming either
 * class breaks the link.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertRankAttentionItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
    private ExpertRankAttentionItemDelegate.ExpertHolder target;

    /**
     * Kept only so unbind can detach the click listener it sets.
     */
    private View itemLlView;

    @UiThread
    public ExpertRankAttentionItemDelegate$ExpertHolder_ViewBinding(final ExpertRankAttentionItemDelegate.ExpertHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from the row or the view has another type, so
        // the row layout must contain every one of these ids.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
        target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_rate_ll, "field 'mWinRateLl'", LinearLayout.class);
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
        itemLlView = view;
        // The debouncing listener drops a click that follows the previous one before the main
        // thread has run again, so a fast double tap reaches onClick once.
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
        ExpertRankAttentionItemDelegate.ExpertHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder drop its references to the row views.
        target.mImgIv = null;
        target.mExpertNameTv = null;
        target.mSummaryTv = null;
        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mOriPriceTv = null;
        target.mVipPriceTv = null;
        target.mDeadlineTv = null;
        target.mPriceLl = null;
        target.mWinRateTv = null;
        target.mWinRateLl = null;
        target.mDetailTv = null;

        itemLlView.setOnClickListener(null);
        itemLlView = null;
    }
}
