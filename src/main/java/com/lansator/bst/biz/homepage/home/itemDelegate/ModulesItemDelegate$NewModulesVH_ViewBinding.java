/*
 * Butter Knife view binding for the modules row holder. The constructor finds the inner
 * RecyclerView and the scroll indicator by ID and assigns them to the holder. unbind nulls both
 * fields and throws if it is called twice.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.widget.recyclerView.HorizontalScrollIndicatorView;

public class ModulesItemDelegate$NewModulesVH_ViewBinding implements Unbinder {
  private ModulesItemDelegate.NewModulesVH target;

  @UiThread
  public ModulesItemDelegate$NewModulesVH_ViewBinding(ModulesItemDelegate.NewModulesVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", HorizontalScrollIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModulesItemDelegate.NewModulesVH target = this.target;
    // Clearing the target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mIndicatorView = null;
  }
}
