/*
 * Binds the single scrolling RecyclerView of the scrolling product holder from an inflated item
 * view and clears it on unbind. Construction fails if the view is missing or not a
 * LooperPageRecyclerView. A second unbind throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ScrollProductItemDelegate$ScrollTJVH_ViewBinding implements Unbinder {
  private ScrollProductItemDelegate.ScrollTJVH target;

  @UiThread
  public ScrollProductItemDelegate$ScrollTJVH_ViewBinding(ScrollProductItemDelegate.ScrollTJVH target,
      View source) {
    this.target = target;

    // ScrollTJVH configures this list right after binding, so it must be set before the holder's
    // constructor goes on.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scroll_product_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollProductItemDelegate.ScrollTJVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
