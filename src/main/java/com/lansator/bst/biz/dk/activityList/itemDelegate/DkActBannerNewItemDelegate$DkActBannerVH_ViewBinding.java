/*
 * Connects a DkActBannerNewItemDelegate.DkActBannerVH to its layout by finding the banner grid's
 * RecyclerView by id in the item view; unbind() clears that reference and may run only once.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActBannerNewItemDelegate$DkActBannerVH_ViewBinding implements Unbinder {
  private DkActBannerNewItemDelegate.DkActBannerVH target;

  @UiThread
  public DkActBannerNewItemDelegate$DkActBannerVH_ViewBinding(DkActBannerNewItemDelegate.DkActBannerVH target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a broken layout
    // fails when the holder is created.
    target.banner_recycler_view = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'banner_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActBannerNewItemDelegate.DkActBannerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_recycler_view = null;
  }
}
