/*
 * Binds the holder of ExpertProductItemChildDelegate to its views. The constructor finds the
 * product name, type name and win info texts plus the red dot in the source view. unbind detaches
 * from the holder and then clears all four fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertProductItemChildDelegate$ExpertProductChildVH_ViewBinding implements Unbinder {
  private ExpertProductItemChildDelegate.ExpertProductChildVH target;

  @UiThread
  public ExpertProductItemChildDelegate$ExpertProductChildVH_ViewBinding(ExpertProductItemChildDelegate.ExpertProductChildVH target,
      View source) {
    this.target = target;

    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    // Found as a plain View, not cast to a widget type.
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertProductItemChildDelegate.ExpertProductChildVH target = this.target;
    // Throws on a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTv = null;
    target.typeNameTv = null;
    target.winInfoTv = null;
    target.redDotView = null;
  }
}
