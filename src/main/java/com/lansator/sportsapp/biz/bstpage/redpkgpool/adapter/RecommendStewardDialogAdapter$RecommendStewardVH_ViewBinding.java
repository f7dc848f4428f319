/*
 * Puts the three views of a recommended-product row into the holder's fields and releases them
 * again. The constructor looks up each view by id in the source view and checks its type. unbind
 * sets the same fields, and the stored holder, to null.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class RecommendStewardDialogAdapter$RecommendStewardVH_ViewBinding implements Unbinder {
  private RecommendStewardDialogAdapter.RecommendStewardVH target;

  @UiThread
  public RecommendStewardDialogAdapter$RecommendStewardVH_ViewBinding(RecommendStewardDialogAdapter.RecommendStewardVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type; the quoted field name is used in that error message.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.productLogoIv = Utils.findRequiredViewAsType(source, R.id.product_logo_iv, "field 'productLogoIv'", RoundedImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStewardDialogAdapter.RecommendStewardVH target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.productLogoIv = null;
    target.productNameTv = null;
  }
}
