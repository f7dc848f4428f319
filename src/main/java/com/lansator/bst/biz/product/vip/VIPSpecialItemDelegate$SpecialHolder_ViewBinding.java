/*
 * Binds the five views of VIPSpecialItemDelegate.SpecialHolder from a row view and releases them
 * again. ButterKnife.bind in the holder's constructor creates this class, and unbind clears
 * exactly the fields the constructor set.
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

public class VIPSpecialItemDelegate$SpecialHolder_ViewBinding implements Unbinder {
  private VIPSpecialItemDelegate.SpecialHolder target;

  @UiThread
  public VIPSpecialItemDelegate$SpecialHolder_ViewBinding(VIPSpecialItemDelegate.SpecialHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // field name is used in the error raised when the id is missing.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPSpecialItemDelegate.SpecialHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mSummaryTv = null;
    target.mDescTv = null;
    target.mNewIv = null;
  }
}
