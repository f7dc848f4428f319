/*
 * Connects an ActuaryAnalysisFragment to the views of its inflated layout and sends three kinds of
 * click back to the fragment. The constructor looks up each required view by id, casts it, and
 * stores it in the fragment's fields. It also attaches debouncing listeners that all forward to
 * the same target.onClick. unbind reverses this by nulling those fields and detaching the
 * listeners. The constructor must run before the fragment touches any bound field, and unbind may
 * run only once.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class ActuaryAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ActuaryAnalysisFragment target;

  /**
   * These three views each got a click listener that unbind must remove. The league and date
   * containers have no field in the fragment, so the fields here are their only references.
   */
  private View viewTopInfo;

  private View viewLeagueFilter;

  private View viewDateFilter;

  @UiThread
  public ActuaryAnalysisFragment_ViewBinding(final ActuaryAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.mScoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'mScoreRecycler'", LoadMoreRecyclerView.class);
    target.number_actuary_tv = Utils.findRequiredViewAsType(source, R.id.number_actuary_tv, "field 'number_actuary_tv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mListFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'mListFl'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // One lookup serves both the field and the click handler. findRequiredView throws if the id is
    // absent, and its message names both uses.
    view = Utils.findRequiredView(source, R.id.top_info_view, "field 'top_info_view' and method 'onClick'");
    target.top_info_view = Utils.castView(view, R.id.top_info_view, "field 'top_info_view'", LinearLayout.class);
    viewTopInfo = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.feeLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feeLayout'", DataActuaryFeeLayout.class);
    target.mLeagueFilterTv = Utils.findRequiredViewAsType(source, R.id.league_filter_tv, "field 'mLeagueFilterTv'", TextView.class);
    target.mDateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_filter_tv, "field 'mDateFilterTv'", TextView.class);
    target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mFilterLl'", LinearLayoutCompat.class);
    // The league and date filter containers are wired for clicks only. The fragment's single
    // onClick tells them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.league_fl, "method 'onClick'");
    viewLeagueFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_fl, "method 'onClick'");
    viewDateFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActuaryAnalysisFragment target = this.target;
    // target is cleared just below, so a second unbind call finds null and fails with this
    // exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreRecycler = null;
    target.number_actuary_tv = null;
    target.mRefreshLayout = null;
    target.mListFl = null;
    target.container = null;
    target.top_info_view = null;
    target.feeLayout = null;
    target.mLeagueFilterTv = null;
    target.mDateFilterTv = null;
    target.mFilterLl = null;

    // Each listener is detached before the reference is dropped, so the views no longer hold the
    // anonymous classes that point at the fragment.
    viewTopInfo.setOnClickListener(null);
    viewTopInfo = null;
    viewLeagueFilter.setOnClickListener(null);
    viewLeagueFilter = null;
    viewDateFilter.setOnClickListener(null);
    viewDateFilter = null;
  }
}
