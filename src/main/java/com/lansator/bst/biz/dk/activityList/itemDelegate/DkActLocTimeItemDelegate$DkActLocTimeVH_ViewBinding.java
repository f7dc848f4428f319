/*
 * Connects a DkActLocTimeItemDelegate.DkActLocTimeVH to its layout: the constructor finds the logo
 * image, name text and participant count text by id and stores them in the holder, and unbind()
 * clears the three fields.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkActLocTimeItemDelegate$DkActLocTimeVH_ViewBinding implements Unbinder {
  private DkActLocTimeItemDelegate.DkActLocTimeVH target;

  @UiThread
  public DkActLocTimeItemDelegate$DkActLocTimeVH_ViewBinding(DkActLocTimeItemDelegate.DkActLocTimeVH target,
      View source) {
    this.target = target;

    // Throws if any of these ids is missing or has the wrong view type.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.partNumTv = Utils.findRequiredViewAsType(source, R.id.part_num_tv, "field 'partNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActLocTimeItemDelegate.DkActLocTimeVH target = this.target;
    // Fails on a second unbind(), since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.partNumTv = null;
  }
}
