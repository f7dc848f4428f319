/*
 * Binds the six views of VipAsiaOneID.AsiaHolder, from the image and badge to the return text, and
 * releases them. ButterKnife.bind in the holder's constructor creates this class.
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

public class VipAsiaOneID$AsiaHolder_ViewBinding implements Unbinder {
  private VipAsiaOneID.AsiaHolder target;

  @UiThread
  public VipAsiaOneID$AsiaHolder_ViewBinding(VipAsiaOneID.AsiaHolder target, View source) {
    this.target = target;

    // Each view is looked up by id under source and cast to its field's type; a missing id raises
    // an error naming the quoted field.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mReturnTv = Utils.findRequiredViewAsType(source, R.id.return_tv, "field 'mReturnTv'", TextView.class);
    target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAsiaOneID.AsiaHolder target = this.target;
    // unbind works once: it nulls target first, so a repeat call throws instead of clearing the
    // six fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mSummaryTv = null;
    target.mDescTv = null;
    target.mReturnTv = null;
    target.mNewIv = null;
  }
}
