/*
 * Binds ScrollTJViewBinder.ScrollTJVH's recyclerView field to the view with id scroll_tj_rv under
 * the given root, and clears it on unbind. The lookup fails if that view is missing or is not a
 * LooperPageRecyclerView.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ScrollTJViewBinder$ScrollTJVH_ViewBinding implements Unbinder {
  private ScrollTJViewBinder.ScrollTJVH target;

  @UiThread
  public ScrollTJViewBinder$ScrollTJVH_ViewBinding(ScrollTJViewBinder.ScrollTJVH target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scroll_tj_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollTJViewBinder.ScrollTJVH target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
