/*
 * Connects ActuarialAnalysisFragment to its inflated view. The constructor looks up each required
 * view by id, stores it in the fragment's field, and routes clicks on the league and date
 * containers to onViewClicked. unbind reverses this by clearing the fields and the click
 * listeners, and it may be called only once.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class ActuarialAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null state is what makes a second unbind fail.
   */
  private ActuarialAnalysisFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this container.
   */
  private View leagueFlView;

  private View dateFlView;

  @UiThread
  public ActuarialAnalysisFragment_ViewBinding(final ActuarialAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mNumberActuaryTv = Utils.findRequiredViewAsType(source, R.id.number_actuary_tv, "field 'mNumberActuaryTv'", TextView.class);
    target.mTopInfoView = Utils.findRequiredViewAsType(source, R.id.top_info_view, "field 'mTopInfoView'", LinearLayout.class);
    target.mLeagueFilterTv = Utils.findRequiredViewAsType(source, R.id.league_filter_tv, "field 'mLeagueFilterTv'", TextView.class);
    target.mDateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_filter_tv, "field 'mDateFilterTv'", TextView.class);
    target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mFilterLl'", LinearLayoutCompat.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mListFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'mListFl'", FrameLayout.class);
    target.mFeedLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'mFeedLayout'", DataActuaryFeeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.league_fl, "method 'onViewClicked'");
    leagueFlView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_fl, "method 'onViewClicked'");
    dateFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActuarialAnalysisFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberActuaryTv = null;
    target.mTopInfoView = null;
    target.mLeagueFilterTv = null;
    target.mDateFilterTv = null;
    target.mFilterLl = null;
    target.mListRv = null;
    target.mListFl = null;
    target.mFeedLayout = null;
    target.mRefreshLayout = null;

    // Clearing the listeners means the views no longer hold listeners that reference the fragment.
    leagueFlView.setOnClickListener(null);
    leagueFlView = null;
    dateFlView.setOnClickListener(null);
    dateFlView = null;
  }
}
