/*
 * Wires a VipPlusHeaderNoItemDelegate.HeaderHolder to its layout by looking up each required view
 * by id into the holder's fields. It gives the description and apply views debounced click
 * listeners that call the holder's onClick. It binds no avatar, name or validity views. unbind
 * clears the fields and detaches both listeners, and throws if called again.
 */
package com.lansator.bst.biz.home.plus.item;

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

public class VipPlusHeaderNoItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  private VipPlusHeaderNoItemDelegate.HeaderHolder target;

  private View descView;

  private View applyView;

  @UiThread
  public VipPlusHeaderNoItemDelegate$HeaderHolder_ViewBinding(final VipPlusHeaderNoItemDelegate.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this view the lookup throws, and the quoted text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.desc_tv, "field 'mDescTv' and method 'onClick'");
    target.mDescTv = Utils.castView(view, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrivilegesRv = Utils.findRequiredViewAsType(source, R.id.privileges_rv, "field 'mPrivilegesRv'", RecyclerView.class);
    target.mApplyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_ll, "field 'mApplyLl' and method 'onClick'");
    target.mApplyLl = Utils.castView(view, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    applyView = view;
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
    VipPlusHeaderNoItemDelegate.HeaderHolder target = this.target;
    // target acts as the bound flag, so a second unbind fails here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTv = null;
    target.mPrivilegesRv = null;
    target.mApplyTv = null;
    target.mPriceTv = null;
    target.mApplyLl = null;

    // The listeners are removed so later taps cannot reach a holder whose views are null.
    descView.setOnClickListener(null);
    descView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
