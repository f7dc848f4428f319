/*
 * Puts the logo and name views of a followed-product row into its holder and releases them. The
 * constructor finds each view by id in the source view and checks its type. unbind sets both
 * fields and the holder reference to null.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class StewardAttentionProductAdapter$RecommendStewardVH_ViewBinding implements Unbinder {
  private StewardAttentionProductAdapter.RecommendStewardVH target;

  @UiThread
  public StewardAttentionProductAdapter$RecommendStewardVH_ViewBinding(StewardAttentionProductAdapter.RecommendStewardVH target,
      View source) {
    this.target = target;

    // The logo is looked up as a CircularImageView, so the layout must provide that type under
    // product_logo_iv or this call throws.
    target.productLogoIv = Utils.findRequiredViewAsType(source, R.id.product_logo_iv, "field 'productLogoIv'", CircularImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAttentionProductAdapter.RecommendStewardVH target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productLogoIv = null;
    target.productNameTv = null;
  }
}
