/*
 * Binds the fragment's view fields, its two click handlers and its tab titles from the inflated
 * layout, then clears all of them in unbind. Both clickable views route to onMenuClick through
 * debouncing listeners.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class ChangeHandicapOddsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private ChangeHandicapOddsFragment target;

  /**
   * Kept so unbind can detach the click listener from each view.
   */
  private View filterTvView;

  private View bigOddsTvView;

  @UiThread
  public ChangeHandicapOddsFragment_ViewBinding(final ChangeHandicapOddsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the view ID is missing or has a different type.
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.filterMenuFl = Utils.findRequiredViewAsType(source, R.id.filter_menu_fl, "field 'filterMenuFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filterTv' and method 'onClick1'");
    target.filterTv = Utils.castView(view, R.id.filter_tv, "field 'filterTv'", TextView.class);
    filterTvView = view;
    // The debouncing wrapper drops repeat taps that arrive in quick succession before passing the
    // view to onMenuClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    target.notBuyFl = Utils.findRequiredViewAsType(source, R.id.not_buy_fl, "field 'notBuyFl'", DataActuaryFeeLayout.class);
    // big_odds_tv gets no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.big_odds_tv, "method 'onClick1'");
    bigOddsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });

    Resources res = source.getContext().getResources();
    // Fills tabTitles from a string array resource of the view's context.
    target.tabTitles = res.getStringArray(R.array.change_handicap_odds_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHandicapOddsFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.refreshLayout = null;
    target.pagerTitle = null;
    target.recyclerView = null;
    target.filterMenuFl = null;
    target.filterTv = null;
    target.notBuyFl = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    filterTvView.setOnClickListener(null);
    filterTvView = null;
    bigOddsTvView.setOnClickListener(null);
    bigOddsTvView = null;
  }
}
