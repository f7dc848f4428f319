/*
 * Binds and releases the two views of the image row holder. The constructor looks up image_view
 * and price_tv in the inflated row and assigns them to the holder's fields, and fails if either
 * view is missing or has the wrong type. unbind nulls the fields again and may run once per
 * binding.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineImageItemDelegate$DkOnlineImageVH_ViewBinding implements Unbinder {
  private DkOnlineImageItemDelegate.DkOnlineImageVH target;

  @UiThread
  public DkOnlineImageItemDelegate$DkOnlineImageVH_ViewBinding(
      DkOnlineImageItemDelegate.DkOnlineImageVH target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkOnlineImageItemDelegate.DkOnlineImageVH target = this.target;
    // A second unbind lands here and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.priceTv = null;
  }
}
