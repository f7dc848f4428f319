/*
 * Looks up the section holder's nested list, title and "more" link by id and clears them on
 * unbind, which may run only once per binding.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineGridParentItemDelegate$DkOnlineGridParentVH_ViewBinding implements Unbinder {
  private DkOnlineGridParentItemDelegate.DkOnlineGridParentVH target;

  @UiThread
  public DkOnlineGridParentItemDelegate$DkOnlineGridParentVH_ViewBinding(
      DkOnlineGridParentItemDelegate.DkOnlineGridParentVH target, View source) {
    this.target = target;

    // The nested view must be a RecyclerView and both texts TextViews, or the lookup throws while
    // the holder is being built.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkOnlineGridParentItemDelegate.DkOnlineGridParentVH target = this.target;
    // Detects a repeated unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared only after the guard passes, so a rejected second call changes nothing.
    target.recyclerView = null;
    target.titleTv = null;
    target.moreTv = null;
  }
}
