/*
 * Connects the @BindView fields of ExpertSportIndexFragment to views in an inflated layout. The
 * constructor looks up each id in the source view and assigns it to the matching field. unbind
 * clears the same fields. One instance binds exactly one fragment, and unbind can succeed only
 * once.
 */
package com.lansator.bst.biz.product.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ExpertSportIndexFragment_ViewBinding implements Unbinder {
  private ExpertSportIndexFragment target;

  @UiThread
  public ExpertSportIndexFragment_ViewBinding(ExpertSportIndexFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the field name in the string
    // names the field in any failure message; the layout must contain all nine ids.
    target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
    target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second unbind finds null and throws instead of silently clearing again.
    ExpertSportIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so the fragment no
    // longer holds them after unbind.
    target.mAdRv = null;
    target.mAdIndicatorRv = null;
    target.mAdLayout = null;
    target.mRankRv = null;
    target.mHeadLl = null;
    target.mTabStrip = null;
    target.mBarLayout = null;
    target.mContentVp = null;
    target.mRefreshLayout = null;
  }
}
