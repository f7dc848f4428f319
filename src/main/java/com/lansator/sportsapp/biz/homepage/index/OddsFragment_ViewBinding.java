/*
 * Connects OddsFragment's fields to views found by id under the given root view, and routes clicks
 * on the filter text to OddsFragment.onClick. The constructor does the binding and also loads
 * tabTitles from the home_odds_main_title string array. unbind reverses the binding and may run
 * only once; a second call finds target null and throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class OddsFragment_ViewBinding implements Unbinder {
  private OddsFragment target;

  private View filterView;

  @UiThread
  public OddsFragment_ViewBinding(OddsFragment target, View source) {
    this.target = target;

    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
    View view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    // Kept so unbind can remove the click listener from this view.
    filterView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one already handled,
    // so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabTitles = source.getContext().getResources().getStringArray(R.array.home_odds_main_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.filterTv = null;
    target.viewPager = null;

    // Clearing the listener drops the view's reference to this binding and, through it, to the
    // fragment.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
