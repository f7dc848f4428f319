/*
 * Looks up each annotated view of HomeHotExpertFragment by id and assigns it to the matching
 * field, then clears those fields on unbind. The constructor needs a view that contains all six
 * ids: findRequiredViewAsType fails when a view is missing or of the wrong type, and the quoted
 * string names the field in that error. unbind works once, because the target is cleared first and
 * a second call throws.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeHotExpertFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings were already cleared.
   */
  private HomeHotExpertFragment target;

  @UiThread
  public HomeHotExpertFragment_ViewBinding(HomeHotExpertFragment target, View source) {
    this.target = target;

    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotExpertFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, which marks this binding as spent.
    this.target = null;

    // Nulling each field drops the fragment's references to views from the released hierarchy.
    target.mRankRv = null;
    target.mHeadLl = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mContentVp = null;
    target.mRefreshLayout = null;
  }
}
