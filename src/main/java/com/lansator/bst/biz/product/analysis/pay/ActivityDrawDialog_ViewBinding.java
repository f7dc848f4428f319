/*
 * Connects ActivityDrawDialog's annotated fields and click handler to views in an inflated layout.
 * The constructor finds each required view by id, casts it, stores it on the target, and routes
 * again_tv and close_iv clicks to onViewClicked through debouncing listeners. unbind reverses all
 * of this and can run only once.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ActivityDrawDialog_ViewBinding implements Unbinder {
  private ActivityDrawDialog target;

  private View viewAgainTv;

  private View viewCloseIv;

  @UiThread
  public ActivityDrawDialog_ViewBinding(final ActivityDrawDialog target, View source) {
    this.target = target;

    View view;
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    // again_tv is both a field and a click source, so it is looked up once and kept in viewAgainTv
    // for unbind.
    view = Utils.findRequiredView(source, R.id.again_tv, "field 'mAgainTv' and method 'onViewClicked'");
    target.mAgainTv = Utils.castView(view, R.id.again_tv, "field 'mAgainTv'", TextView.class);
    viewAgainTv = view;
    // The debouncing listener drops clicks that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mGiftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'mGiftRv'", RecyclerView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    // close_iv has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDrawDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountTv = null;
    target.mAgainTv = null;
    target.mDescTv = null;
    target.mGiftRv = null;
    target.mContentLl = null;

    viewAgainTv.setOnClickListener(null);
    viewAgainTv = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
