/*
 * Connects the banner child holder's imageView to the view with id image_view in its item layout,
 * checking that it is an ImageView, and releases that reference on unbind. The holder's image
 * field is set before any bind code uses it.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActNewBannerChildItemDelegate$DkActBannerChildVH_ViewBinding implements Unbinder {
  private DkActNewBannerChildItemDelegate.DkActBannerChildVH target;

  @UiThread
  public DkActNewBannerChildItemDelegate$DkActBannerChildVH_ViewBinding(DkActNewBannerChildItemDelegate.DkActBannerChildVH target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActNewBannerChildItemDelegate.DkActBannerChildVH target = this.target;
    // A second unbind call finds target already null and throws, so each instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
