/*
 * Fills the league activity's tab strip, grid and root layout fields and sends clicks from four
 * views to its onClick method; unbind reverses this. The one-argument constructor searches from
 * the window's decor view. Because unbind clears the target first, calling it twice throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class FilterLeagueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and checked there to detect a repeated call.
   */
  private FilterLeagueActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View navigatorBackView;

  private View selectAllBackView;

  private View selectAllView;

  private View selectPositiveView;

  @UiThread
  public FilterLeagueActivity_ViewBinding(FilterLeagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterLeagueActivity_ViewBinding(final FilterLeagueActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, with a message naming the field.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerTitleStrip.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
    navigatorBackView = view;
    // The debouncing listener drops quick repeat clicks. All four listeners call the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_back_tv, "method 'onClick'");
    selectAllBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_positive_tv, "method 'onClick'");
    selectPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterLeagueActivity target = this.target;
    // Rejects a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the listeners removes the links between the views and the
    // activity.
    target.tabIndicator = null;
    target.recyclerView = null;
    target.rootLl = null;

    navigatorBackView.setOnClickListener(null);
    navigatorBackView = null;
    selectAllBackView.setOnClickListener(null);
    selectAllBackView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectPositiveView.setOnClickListener(null);
    selectPositiveView = null;
  }
}
