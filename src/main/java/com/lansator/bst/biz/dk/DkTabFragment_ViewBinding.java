/*
 * Binds the tab strip and view pager fields of DkTabFragment to views found in the source view and
 * nulls them on unbind, and binding fails if either id is missing or has the wrong type.
 */
package com.lansator.bst.biz.dk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class DkTabFragment_ViewBinding implements Unbinder {
  private DkTabFragment target;

  @UiThread
  public DkTabFragment_ViewBinding(DkTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkTabFragment target = this.target;
    // A second unbind throws, since the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
