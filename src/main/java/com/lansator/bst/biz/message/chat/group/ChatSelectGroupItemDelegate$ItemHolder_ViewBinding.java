/*
 * Binds the nine views of ChatSelectGroupItemDelegate.ItemHolder by resource id when constructed
 * and clears them on unbind, matching the @BindView fields of that holder. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or of another type, and its message names the
 * field. So a layout that lacks any of these ids fails when the holder is created, not later
 * during binding.
 */
package com.lansator.bst.biz.message.chat.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatSelectGroupItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is null after unbind, which marks the bindings as cleared.
     */
    private ChatSelectGroupItemDelegate.ItemHolder target;

    @UiThread
    public ChatSelectGroupItemDelegate$ItemHolder_ViewBinding(ChatSelectGroupItemDelegate.ItemHolder target, View source) {
        this.target = target;

        // Each id must exist in the item layout. The quoted field name is used only in the error
        // message.
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mGoldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'mGoldIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    }

    /**
     * A second call throws instead of running again. Nulling each field lets the holder drop its
     * view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChatSelectGroupItemDelegate.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind fails at the null check above.
        this.target = null;

        target.mSelectIv = null;
        target.mImgIv = null;
        target.mGoldIv = null;
        target.mTitleTv = null;
        target.mNear7Tv = null;
        target.mWinRateTv = null;
        target.mDescTv = null;
        target.mLeftTv = null;
        target.mPriceTv = null;
    }
}
