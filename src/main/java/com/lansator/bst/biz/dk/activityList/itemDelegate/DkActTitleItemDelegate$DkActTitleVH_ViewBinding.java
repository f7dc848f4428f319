/*
 * Connects the title holder's statusIv and statusTv fields to the status_iv and status_tv views of
 * its layout, checking each view's type. It nulls both again on unbind so the holder no longer
 * points at the views.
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

public class DkActTitleItemDelegate$DkActTitleVH_ViewBinding implements Unbinder {
  private DkActTitleItemDelegate.DkActTitleVH target;

  @UiThread
  public DkActTitleItemDelegate$DkActTitleVH_ViewBinding(DkActTitleItemDelegate.DkActTitleVH target,
      View source) {
    this.target = target;

    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActTitleItemDelegate.DkActTitleVH target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusIv = null;
    target.statusTv = null;
  }
}
