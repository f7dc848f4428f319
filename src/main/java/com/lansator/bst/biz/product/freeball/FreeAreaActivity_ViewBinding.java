/*
 * Connects FreeAreaActivity's three click targets to its onClick method. Each view is looked up in
 * the source view, kept in a field and given a debouncing listener that forwards the clicked view.
 * unbind detaches those listeners and drops every reference, and may be called only once.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FreeAreaActivity_ViewBinding implements Unbinder {
  private FreeAreaActivity target;

  private View backView;

  private View vipView;

  private View tjView;

  @UiThread
  public FreeAreaActivity_ViewBinding(FreeAreaActivity target) {
    // The window's decor view is the search root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeAreaActivity_ViewBinding(final FreeAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one quick double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_view, "method 'onClick'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_tv, "method 'onClick'");
    tjView = view;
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
    // A null target marks the bindings as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops later clicks from reaching the activity once it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    tjView.setOnClickListener(null);
    tjView = null;
  }
}
