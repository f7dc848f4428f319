/*
 * Fills FastshareFM's tab layout and pager fields from the inflated view by resource id. Each
 * lookup fails at once if the view is missing or has the wrong type. unbind clears both fields and
 * drops the target. A second unbind throws instead of silently doing nothing.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FastshareFM_ViewBinding implements Unbinder {
  private FastshareFM target;

  @UiThread
  public FastshareFM_ViewBinding(FastshareFM target, View source) {
    this.target = target;

    target.fastshare_tab_layout = Utils.findRequiredViewAsType(source, R.id.fastshare_tab_layout, "field 'fastshare_tab_layout'", TabLayout.class);
    target.fastshare_content_pager = Utils.findRequiredViewAsType(source, R.id.fastshare_content_pager, "field 'fastshare_content_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastshareFM target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastshare_tab_layout = null;
    target.fastshare_content_pager = null;
  }
}
