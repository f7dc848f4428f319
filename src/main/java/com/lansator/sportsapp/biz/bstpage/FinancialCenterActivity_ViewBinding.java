/*
 * Wires a FinancialCenterActivity to its layout. The constructors find two RecyclerViews, the root
 * LinearLayout and the message FrameLayout by id and assign them to the activity's fields. They
 * also route back-icon clicks to the activity's onClick. unbind undoes this, clearing those fields
 * and the listener.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Des: 资金中心
 */
public class FinancialCenterActivity_ViewBinding implements Unbinder {
  private FinancialCenterActivity target;

  private View backView;

  @UiThread
  public FinancialCenterActivity_ViewBinding(FinancialCenterActivity target) {
    // Searching the decor view needs the activity's content view to be set already, otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCenterActivity_ViewBinding(final FinancialCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_financial, "field 'msgRecyclerView'", RecyclerView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLl'", LinearLayout.class);
    target.msgRootFl = Utils.findRequiredViewAsType(source, R.id.financial_msg_fl, "field 'msgRootFl'", FrameLayout.class);

    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialCenterActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.msgRecyclerView = null;
    target.rootLl = null;
    target.msgRootFl = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
