/*
 * Connects FastProfitProductActivity's tab strip and pager fields to views found by id. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FastProfitProductActivity_ViewBinding implements Unbinder {
  private FastProfitProductActivity target;

  @UiThread
  public FastProfitProductActivity_ViewBinding(FastProfitProductActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastProfitProductActivity_ViewBinding(FastProfitProductActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.fast_profit_viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastProfitProductActivity target = this.target;
    // target is nulled next, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpage = null;
  }
}
