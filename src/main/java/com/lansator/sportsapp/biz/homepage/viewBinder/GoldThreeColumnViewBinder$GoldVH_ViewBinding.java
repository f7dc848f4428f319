/*
 * Connects a GoldThreeColumnViewBinder.GoldVH to its item view by looking up the product name, win
 * info and type name texts and the red dot view by id. It clears those four fields on unbind. The
 * lookups throw when a view is absent or is of another type.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldThreeColumnViewBinder$GoldVH_ViewBinding implements Unbinder {
  private GoldThreeColumnViewBinder.GoldVH target;

  @UiThread
  public GoldThreeColumnViewBinder$GoldVH_ViewBinding(GoldThreeColumnViewBinder.GoldVH target, View source) {
    this.target = target;

    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    // The red dot is looked up without a cast, because its field is a plain View.
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldThreeColumnViewBinder.GoldVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTv = null;
    target.winInfoTv = null;
    target.typeNameTv = null;
    target.redDotView = null;
  }
}
