/*
 * Wires SchemeBuyLogActivity's annotated fields and its click handler to views found by id, and
 * undoes this in unbind. Each lookup throws if the view is missing or has the wrong type, and the
 * quoted description goes into the error message. Both tabs send clicks to target.OnClick through
 * a debouncing listener, so a quick double tap is handled once. unbind may run only once; a second
 * call throws.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeBuyLogActivity_ViewBinding implements Unbinder {
  private SchemeBuyLogActivity target;

  private View allTvView;

  private View userTvView;

  @UiThread
  public SchemeBuyLogActivity_ViewBinding(SchemeBuyLogActivity target) {
    // Searches the activity's whole decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeBuyLogActivity_ViewBinding(final SchemeBuyLogActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
    // The view is also kept in allTvView, so unbind can still remove its listener after the
    // target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'OnClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv, "field 'user_tv' and method 'OnClick'");
    target.user_tv = Utils.castView(view, R.id.user_tv, "field 'user_tv'", TextView.class);
    userTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scheme_detail_tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeBuyLogActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call also fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.all_tv = null;
    target.user_tv = null;
    target.mToolBar = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the activity is no
    // longer reachable through these views.
    allTvView.setOnClickListener(null);
    allTvView = null;
    userTvView.setOnClickListener(null);
    userTvView = null;
  }
}
