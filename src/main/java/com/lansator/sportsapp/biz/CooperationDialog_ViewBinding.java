/*
 * Wires the views of CooperationDialog. The constructor finds the title and content text views and
 * the two button views by id, fails if any is missing, and gives both buttons a debounced click
 * listener that calls the dialog's onClick. unbind clears the text fields, removes the button
 * listeners and drops the references, and it throws if called twice. There is no window-based
 * constructor, so the caller must pass the inflated view.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CooperationDialog_ViewBinding implements Unbinder {
  private CooperationDialog target;

  private View viewNegative;

  private View viewPositive;

  @UiThread
  public CooperationDialog_ViewBinding(CooperationDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // Kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.negative_tv, "method 'onClick'");
    viewNegative = view;
    // The debouncing listener filters rapid repeat taps, so a fast double tap on a button reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
    viewPositive = view;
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
    CooperationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;

    // Removing the listeners stops them from holding a reference to the dialog after unbinding.
    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
