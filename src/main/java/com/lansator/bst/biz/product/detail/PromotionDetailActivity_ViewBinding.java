/*
 * Binds three views of a PromotionDetailActivity by resource id into its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view and passes it to
 * the two-argument one. unbind drops the stored target before nulling each field, so a second call
 * throws instead of running twice.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  @UiThread
  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    // The decor view holds the whole window, so every id the activity's layout defines can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so a layout without any of these ids fails here, at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.promotion_detail_view, "field 'mPromotionRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.detail_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailActivity target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mPromotionRecyclerView = null;
    target.mToolBar = null;
  }
}
