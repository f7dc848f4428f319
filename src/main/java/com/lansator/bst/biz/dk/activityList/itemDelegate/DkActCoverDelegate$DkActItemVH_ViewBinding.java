/*
 * Connects a DkActCoverDelegate.DkActItemVH to its layout: the constructor looks up the cover and
 * label images and the name and title texts by id and stores them in the holder, and unbind()
 * nulls all four fields.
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

public class DkActCoverDelegate$DkActItemVH_ViewBinding implements Unbinder {
  private DkActCoverDelegate.DkActItemVH target;

  @UiThread
  public DkActCoverDelegate$DkActItemVH_ViewBinding(DkActCoverDelegate.DkActItemVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    target.labelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'labelIv'", ImageView.class);
    target.cnameTv = Utils.findRequiredViewAsType(source, R.id.cname_tv, "field 'cnameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkActCoverDelegate.DkActItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.labelIv = null;
    target.cnameTv = null;
    target.titleTv = null;
  }
}
