/*
 * Binds the grid view holder's six views from an inflated item layout by resource id, and later
 * releases them. The constructor must run before the holder's fields are read, and unbind may run
 * only once after it.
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

public class DkOnlineGridItemDelegate$DkOnlineGridVH_ViewBinding implements Unbinder {
  private DkOnlineGridItemDelegate.DkOnlineGridVH target;

  @UiThread
  public DkOnlineGridItemDelegate$DkOnlineGridVH_ViewBinding(
      DkOnlineGridItemDelegate.DkOnlineGridVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the layout must contain all six ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image1, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.audienceTv = Utils.findRequiredViewAsType(source, R.id.audience_tv, "field 'audienceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkOnlineGridItemDelegate.DkOnlineGridVH target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.expertTv = null;
    target.timeTv = null;
    target.audienceTv = null;
    target.priceTv = null;
  }
}
