/*
 * Connects PayWebViewActivity's annotated fields and click handler to views in the layout. The
 * constructor looks up each view by id, assigns the four fields, and attaches debouncing listeners
 * on back_ib and close_ib that forward to onViewClicked. unbind reverses this by clearing the
 * fields and listeners. The single-argument constructor searches the activity's decor view, so it
 * must run after setContentView.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;

public class PayWebViewActivity_ViewBinding implements Unbinder {
  private PayWebViewActivity target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View view2131428079;

  private View view2131427732;

  @UiThread
  public PayWebViewActivity_ViewBinding(PayWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebViewActivity_ViewBinding(final PayWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar, "field 'mProgressBar'", AbHorizontalProgressBar.class);
    // A missing id makes the lookup fail, naming the method it was needed for.
    view = Utils.findRequiredView(source, R.id.back_ib, "method 'onViewClicked'");
    view2131427732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_ib, "method 'onViewClicked'");
    view2131428079 = view;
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
    PayWebViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mToolBar = null;
    target.mWebView = null;
    target.mProgressBar = null;

    view2131427732.setOnClickListener(null);
    view2131427732 = null;
    view2131428079.setOnClickListener(null);
    view2131428079 = null;
  }
}
