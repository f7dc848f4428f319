/*
 * Connects a free-product row holder to its layout. The constructor finds the circular logo image
 * and three text views by id and assigns them to the holder's fields. unbind sets those four
 * fields to null and drops the holder reference.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class FreeProductID$FreeProductVH_ViewBinding implements Unbinder {
  private FreeProductID.FreeProductVH target;

  @UiThread
  public FreeProductID$FreeProductVH_ViewBinding(FreeProductID.FreeProductVH target, View source) {
    this.target = target;

    // If any of these ids is missing or has a different view class, the lookup throws and names
    // the quoted field, and the holder is left partly bound.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.free_product_logo_iv, "field 'logoIv'", CircularImageView.class);
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeProductID.FreeProductVH target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.title1Tv = null;
    target.title2Tv = null;
    target.summaryTv = null;
  }
}
