/*
 * Looks up the hot-expert holder's inner list and header image in an item view and stores them in
 * the holder's fields. Unbind later sets those fields back to null so the holder no longer refers
 * to the views.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotExpertItemDelegate$HotExpertVH_ViewBinding implements Unbinder {
  private HotExpertItemDelegate.HotExpertVH target;

  @UiThread
  public HotExpertItemDelegate$HotExpertVH_ViewBinding(HotExpertItemDelegate.HotExpertVH target,
      View source) {
    this.target = target;

    target.hotExpertRv = Utils.findRequiredViewAsType(source, R.id.hot_expert_rv, "field 'hotExpertRv'", RecyclerView.class);
    target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_expert_iv, "field 'hotProductIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotExpertItemDelegate.HotExpertVH target = this.target;
    // A second unbind finds the target already cleared and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotExpertRv = null;
    target.hotProductIv = null;
  }
}
