/*
 * Wires the five view fields of GuessViewBinder.GuessVH to views found under an inflated item
 * root, and clears them again on unbind. The constructor looks up each id and fails at once if a
 * view is missing or has another type. unbind nulls every field and may run only once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessViewBinder$GuessVH_ViewBinding implements Unbinder {
  private GuessViewBinder.GuessVH target;

  @UiThread
  public GuessViewBinder$GuessVH_ViewBinding(GuessViewBinder.GuessVH target, View source) {
    this.target = target;

    // A required lookup throws with the quoted field name when its id is absent, so a layout
    // without one of these ids fails when the holder is created rather than later on bind.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.titleSummaryLl = Utils.findRequiredViewAsType(source, R.id.title_summary_ll, "field 'titleSummaryLl'", LinearLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessViewBinder.GuessVH target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.titleSummaryLl = null;
    target.rootFl = null;
  }
}
