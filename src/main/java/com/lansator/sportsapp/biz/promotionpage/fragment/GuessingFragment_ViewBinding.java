/*
 * Binds the TabLayout and CustomViewPager from the fragment's layout into its fields, and unbind
 * clears them.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;

public class GuessingFragment_ViewBinding implements Unbinder {
  private GuessingFragment target;

  @UiThread
  public GuessingFragment_ViewBinding(GuessingFragment target, View source) {
    this.target = target;

    // Lookups throw when a view is missing or of another type, with the field name in the message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessingFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpage = null;
  }
}
