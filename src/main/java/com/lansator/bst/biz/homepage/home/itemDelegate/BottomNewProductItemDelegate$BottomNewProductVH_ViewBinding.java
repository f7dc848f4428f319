/*
 * Binds the image, name, gold badge and red dot views of a recommended-product tile into a
 * BottomNewProductVH, and clears them on unbind. The red dot is looked up as a plain View. The
 * other three are cast to ImageView or TextView and fail at bind time if their types differ.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BottomNewProductItemDelegate$BottomNewProductVH_ViewBinding implements Unbinder {
  private BottomNewProductItemDelegate.BottomNewProductVH target;

  @UiThread
  public BottomNewProductItemDelegate$BottomNewProductVH_ViewBinding(
      BottomNewProductItemDelegate.BottomNewProductVH target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNewProductItemDelegate.BottomNewProductVH target = this.target;
    // Unbinding twice throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTv = null;
    target.goldIv = null;
    target.redDotView = null;
  }
}
