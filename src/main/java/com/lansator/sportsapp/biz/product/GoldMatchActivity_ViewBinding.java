/*
 * Looks up the tab layout and view pager of a GoldMatchActivity in a view tree and stores them in
 * the activity's fields. unbind clears those fields so the activity no longer holds the views, and
 * a second unbind throws.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldMatchActivity_ViewBinding implements Unbinder {
  private GoldMatchActivity target;

  @UiThread
  public GoldMatchActivity_ViewBinding(GoldMatchActivity target) {
    // With no explicit source, the whole window decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldMatchActivity_ViewBinding(GoldMatchActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.mViewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpage = null;
  }
}
