/*
 * Binds the fragment's annotated view fields to views in the inflated layout, wires new_free_tv to
 * the fragment's onClick, and undoes both on unbind. ButterKnife.bind in onCreateView runs the
 * constructor after inflation. unbind clears every bound field and the click listener, and it may
 * be called only once.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewFreeAreaFragment_ViewBinding implements Unbinder {
  private NewFreeAreaFragment target;

  private View newFreeTvView;

  @UiThread
  public NewFreeAreaFragment_ViewBinding(final NewFreeAreaFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is missing
    // or the view has the wrong type, so layout mismatches surface at bind time.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.new_free_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mFreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_recycler_view, "field 'mFreeRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_new_free_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.new_free_info = Utils.findRequiredViewAsType(source, R.id.new_free_info, "field 'new_free_info'", TextView.class);
    target.new_free_img = Utils.findRequiredViewAsType(source, R.id.new_free_img, "field 'new_free_img'", ImageView.class);
    // new_free_tv is both a field and a click source, so the raw view is kept in newFreeTvView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.new_free_tv, "field 'new_free_tv' and method 'onClick'");
    target.new_free_tv = Utils.castView(view, R.id.new_free_tv, "field 'new_free_tv'", TextView.class);
    newFreeTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFreeAreaFragment target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mFreeRecyclerView = null;
    target.mRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.new_free_info = null;
    target.new_free_img = null;
    target.new_free_tv = null;

    newFreeTvView.setOnClickListener(null);
    newFreeTvView = null;
  }
}
