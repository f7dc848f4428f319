/*
 * Binds the day, image, value and sign-marker views of a DiscoverySignItemDelegate.ItemHolder from
 * its item view, and clears them again in unbind. Utils throws during construction if a required
 * view is missing or has the wrong type. There is no click handling here, so unbind only nulls the
 * fields.
 */
package com.lansator.bst.biz.discovery.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoverySignItemDelegate$ItemHolder_ViewBinding implements Unbinder {
  private DiscoverySignItemDelegate.ItemHolder target;

  @UiThread
  public DiscoverySignItemDelegate$ItemHolder_ViewBinding(DiscoverySignItemDelegate.ItemHolder target,
      View source) {
    this.target = target;

    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", TextView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mGetIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'mGetIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverySignItemDelegate.ItemHolder target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayTv = null;
    target.mImgIv = null;
    target.mPriceTv = null;
    target.mGetIv = null;
  }
}
