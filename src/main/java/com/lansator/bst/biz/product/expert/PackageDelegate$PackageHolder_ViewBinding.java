/*
 * Connects the six view fields of a PackageDelegate.PackageHolder to child views of its row layout
 * and releases them again. The constructor looks up each id under source and casts it, throwing if
 * a view is absent or of another type. unbind nulls the same fields and works only once per
 * binding, since a second call finds no target and throws.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PackageDelegate$PackageHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks this binding as already released.
   */
  private PackageDelegate.PackageHolder target;

  @UiThread
  public PackageDelegate$PackageHolder_ViewBinding(PackageDelegate.PackageHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'oriPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDelegate.PackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.summaryTv = null;
    target.descTv = null;
    target.priceTv = null;
    target.oriPriceTv = null;
  }
}
