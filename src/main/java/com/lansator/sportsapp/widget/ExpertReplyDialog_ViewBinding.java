/*
 * Connects the expert reply dialog's close and positive views to its onClick method through
 * debouncing click listeners, and keeps the views so unbind can detach them. Creating it requires
 * both ids in the given view, and unbind may run only once; a second call throws.
 */
package com.lansator.sportsapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertReplyDialog_ViewBinding implements Unbinder {
  private ExpertReplyDialog target;

  private View viewCloseTv;

  private View viewPositiveTv;

  @UiThread
  public ExpertReplyDialog_ViewBinding(final ExpertReplyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
    viewCloseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
    viewPositiveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail before it touches the views.
    target = null;

    viewCloseTv.setOnClickListener(null);
    viewCloseTv = null;
    viewPositiveTv.setOnClickListener(null);
    viewPositiveTv = null;
  }
}
