/*
 * Looks up the auto-scrolling list of a scroll-recommendation row by id and stores it in the
 * holder. unbind clears its holder reference before nulling the field, so calling it a second time
 * throws IllegalStateException.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollTJItemDelegate$ScrollTJVH_ViewBinding implements Unbinder {
  private ScrollTJItemDelegate.ScrollTJVH target;

  @UiThread
  public ScrollTJItemDelegate$ScrollTJVH_ViewBinding(ScrollTJItemDelegate.ScrollTJVH target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scroll_tj_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollTJItemDelegate.ScrollTJVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
