/*
 * Binds the five views of VipAreaGroupID.GroupHolder, including the RecyclerFlowLayout that shows
 * tag labels, and releases them. ButterKnife.bind in the holder's constructor creates this class.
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
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class VipAreaGroupID$GroupHolder_ViewBinding implements Unbinder {
  private VipAreaGroupID.GroupHolder target;

  @UiThread
  public VipAreaGroupID$GroupHolder_ViewBinding(VipAreaGroupID.GroupHolder target, View source) {
    this.target = target;

    // Each view is found by id under source and cast to its field's type; the quoted field name
    // goes into the error raised when an id is absent.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", RecyclerFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAreaGroupID.GroupHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing the
    // five fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mSummaryTv = null;
    target.mProfitTv = null;
    target.mFlowLayout = null;
  }
}
