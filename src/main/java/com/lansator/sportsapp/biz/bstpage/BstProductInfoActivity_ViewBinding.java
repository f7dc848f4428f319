/*
 * Connects BstProductInfoActivity's six @BindView fields to the views with matching ids under a
 * source view, and sets them back to null on unbind.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class BstProductInfoActivity_ViewBinding implements Unbinder {
  private BstProductInfoActivity target;

  @UiThread
  public BstProductInfoActivity_ViewBinding(BstProductInfoActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BstProductInfoActivity_ViewBinding(BstProductInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type, so a layout lacking any of these ids cannot be bound.
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.mProductHeadView = Utils.findRequiredViewAsType(source, R.id.product_head_view, "field 'mProductHeadView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
    target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BstProductInfoActivity target = this.target;
    // Unbinding twice throws; target is cleared first so that the second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecyclerView = null;
    target.mProductHeadView = null;
    target.mRefreshLayout = null;
    target.mNestedScrollView = null;
    target.hot_tv = null;
    target.layout_view = null;
  }
}
