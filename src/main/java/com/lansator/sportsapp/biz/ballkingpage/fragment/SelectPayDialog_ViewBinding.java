/*
 * Generated ButterKnife binder that fills SelectPayDialog's view fields from the inflated layout,
 * wires close_btn to the dialog's onClick, and reverses both in unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectPayDialog_ViewBinding implements Unbinder {
  private SelectPayDialog target;

  private View viewCloseBtn;

  @UiThread
  public SelectPayDialog_ViewBinding(final SelectPayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mAlipayLayout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'mAlipayLayout'", FrameLayout.class);
    target.mWxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'mWxLayout'", FrameLayout.class);
    target.mSelectionLayout = Utils.findRequiredViewAsType(source, R.id.selection_layout, "field 'mSelectionLayout'", LinearLayout.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding them to target.onClick.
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
    SelectPayDialog target = this.target;
    // Calling unbind a second time is an error. target is cleared first so that any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTv = null;
    target.mAlipayLayout = null;
    target.mWxLayout = null;
    target.mSelectionLayout = null;
    target.mMsgTv = null;

    // Clearing the listener drops the click handler's reference to the dialog.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
