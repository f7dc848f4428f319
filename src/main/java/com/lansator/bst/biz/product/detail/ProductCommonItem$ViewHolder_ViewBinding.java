/*
 * Wires the six views of a ProductCommonItem.ViewHolder from its item view and later releases
 * them, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * resource id and assigns it to the holder's field, and unbind drops the holder reference and
 * nulls the same fields so the views can be collected.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ProductCommonItem$ViewHolder_ViewBinding implements Unbinder {
  private ProductCommonItem.ViewHolder target;

  @UiThread
  public ProductCommonItem$ViewHolder_ViewBinding(ProductCommonItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDesc'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mExpert = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'mExpert'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'mPrice'", TextView.class);
    target.mWinImg = Utils.findRequiredViewAsType(source, R.id.win_img, "field 'mWinImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommonItem.ViewHolder target = this.target;
    // Clearing the target before nulling the fields makes a second unbind call throw instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesc = null;
    target.mTime = null;
    target.mExpert = null;
    target.mHeadImg = null;
    target.mPrice = null;
    target.mWinImg = null;
  }
}
