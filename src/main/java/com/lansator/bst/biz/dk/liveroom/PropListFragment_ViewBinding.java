/*
 * Wires PropListFragment's fields and clicks to its layout. The constructor looks up each required
 * view by id, casting it to the field's type, and gives the recharge link, send button and count
 * label a debouncing listener that calls onViewClicked. Those three views are kept so unbind can
 * remove their listeners after clearing the fragment's fields. unbind may run only once; a second
 * call finds target null and throws.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class PropListFragment_ViewBinding implements Unbinder {
  private PropListFragment target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View rechargeView;

  private View sendView;

  private View countView;

  @UiThread
  public PropListFragment_ViewBinding(final PropListFragment target, View source) {
    this.target = target;

    View view;
    target.mPropListRv = Utils.findRequiredViewAsType(source, R.id.prop_list_rv, "field 'mPropListRv'", LooperPageRecyclerView.class);
    target.mIndicatorRv = Utils.findRequiredViewAsType(source, R.id.indicator_rv, "field 'mIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // binding for views that are both.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "field 'mRechargeTv' and method 'onViewClicked'");
    target.mRechargeTv = Utils.castView(view, R.id.recharge_tv, "field 'mRechargeTv'", TextView.class);
    rechargeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'mSendBtn' and method 'onViewClicked'");
    target.mSendBtn = Utils.castView(view, R.id.send_btn, "field 'mSendBtn'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_tv, "field 'mCountTv' and method 'onViewClicked'");
    target.mCountTv = Utils.castView(view, R.id.count_tv, "field 'mCountTv'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCountLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'mCountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPropListRv = null;
    target.mIndicatorRv = null;
    target.mAccountTv = null;
    target.mRechargeTv = null;
    target.mSendBtn = null;
    target.mCountTv = null;
    target.mCountLayout = null;

    // Listeners are removed so the views no longer hold a callback into the fragment after
    // unbinding.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
