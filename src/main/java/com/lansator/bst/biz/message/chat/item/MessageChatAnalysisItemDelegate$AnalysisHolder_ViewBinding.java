/*
 * Connects the fields of MessageChatAnalysisItemDelegate.AnalysisHolder to the views in its layout
 * using ButterKnife's helpers. It also routes clicks on the tj_ll view to the holder's
 * onViewClick. The constructor looks up nine views by id and fails if any is missing or of the
 * wrong type. unbind clears those fields and the click listener, and it may be called only once.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageChatAnalysisItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
    private MessageChatAnalysisItemDelegate.AnalysisHolder target;

    private View clickView;

    @UiThread
    public MessageChatAnalysisItemDelegate$AnalysisHolder_ViewBinding(final MessageChatAnalysisItemDelegate.AnalysisHolder target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source, which is why
        // AnalysisHolder inflates its ViewStub before binding.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mDeadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'mDeadlineTv'", TextView.class);
        target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'mExpertIv'", ImageView.class);
        target.mExpertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpertTv'", TextView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
        target.mActDescTv = Utils.findRequiredViewAsType(source, R.id.act_desc_tv, "field 'mActDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tj_ll, "method 'onViewClick'");
        clickView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick reaches the
        // holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageChatAnalysisItemDelegate.AnalysisHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTv = null;
        target.mPriceTv = null;
        target.mDeadlineTv = null;
        target.mExpertIv = null;
        target.mExpertTv = null;
        target.mExpertLl = null;
        target.mOriPriceTv = null;
        target.mVipPriceTv = null;
        target.mActDescTv = null;

        // Removing the listener lets the view drop the anonymous class, which holds a reference to
        // target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
