/*
 * Binds the six views of a VIPItemDelegate.VipHolder row and clears them again. The constructor
 * resolves each id in the row view and stores the view in the matching holder field. unbind nulls
 * those fields once, and a second call throws.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class VIPItemDelegate$VipHolder_ViewBinding implements Unbinder {
    private VIPItemDelegate.VipHolder target;

    @UiThread
    public VIPItemDelegate$VipHolder_ViewBinding(VIPItemDelegate.VipHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        // Both image lookups fail with an exception if the id is absent or not an ImageView.
        target.mGoldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'mGoldIv'", ImageView.class);
        // The new-badge view must be a GifImageView; a plain ImageView under this id fails the
        // type check.
        target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", GifImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        // The field name differs from the id: win_tv fills mWinInfoTv.
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'mWinInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPItemDelegate.VipHolder target = this.target;
        // Nulling this.target first makes any repeat unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mGoldIv = null;
        target.mNewIv = null;
        target.mNameTv = null;
        target.mSummaryTv = null;
        target.mWinInfoTv = null;
    }
}
