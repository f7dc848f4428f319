/*
 * Binds MatchRecommendFragment's annotated fields to the views in its inflated layout and sends
 * clicks on the All, three league and More tabs to its onClick. The constructor looks up each
 * required view by id, casts it where a type is needed, and keeps the clickable views so unbind
 * can later remove their listeners. unbind may run once: it nulls the fragment's fields and the
 * kept views, and a second call throws.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that the bindings
   * were already cleared.
   */
  private MatchRecommendFragment target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners.
   */
  private View matchAllView;

  private View match1View;

  private View match2View;

  private View match3View;

  private View matchMoreView;

  @UiThread
  public MatchRecommendFragment_ViewBinding(final MatchRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.mLineView = Utils.findRequiredView(source, R.id.recommend_match_line_view, "field 'mLineView'");
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.recommend_match_filter_layout, "field 'mFilterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_match_all_tv, "field 'mMatchAllTv' and method 'onClick'");
    target.mMatchAllTv = Utils.castView(view, R.id.recommend_match_all_tv, "field 'mMatchAllTv'", TextView.class);
    matchAllView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so two quick taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_1_tv, "field 'mMatch1Tv' and method 'onClick'");
    target.mMatch1Tv = Utils.castView(view, R.id.recommend_match_1_tv, "field 'mMatch1Tv'", TextView.class);
    match1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_2_tv, "field 'mMatch2Tv' and method 'onClick'");
    target.mMatch2Tv = Utils.castView(view, R.id.recommend_match_2_tv, "field 'mMatch2Tv'", TextView.class);
    match2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_3_tv, "field 'mMatch3Tv' and method 'onClick'");
    target.mMatch3Tv = Utils.castView(view, R.id.recommend_match_3_tv, "field 'mMatch3Tv'", TextView.class);
    match3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_match_more_tv, "field 'mMatchMoreTv' and method 'onClick'");
    target.mMatchMoreTv = Utils.castView(view, R.id.recommend_match_more_tv, "field 'mMatchMoreTv'", TextView.class);
    matchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler view gets no listener, so it needs no kept reference for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_match_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRecommendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineView = null;
    target.mFilterLayout = null;
    target.mMatchAllTv = null;
    target.mMatch1Tv = null;
    target.mMatch2Tv = null;
    target.mMatch3Tv = null;
    target.mMatchMoreTv = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the tab views from keeping this binding and the fragment
    // reachable after unbind.
    matchAllView.setOnClickListener(null);
    matchAllView = null;
    match1View.setOnClickListener(null);
    match1View = null;
    match2View.setOnClickListener(null);
    match2View = null;
    match3View.setOnClickListener(null);
    match3View = null;
    matchMoreView.setOnClickListener(null);
    matchMoreView = null;
  }
}
