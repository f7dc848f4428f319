/*
 * Generated ButterKnife binder: it finds the fragment's seven views by id and assigns them to its
 * fields. Clicks on both filter text views are routed to onClick through debouncing listeners.
 * unbind nulls every field and detaches the two listeners, and a second call throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.raceQuiztab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessFragment_ViewBinding implements Unbinder {
  private MatchGuessFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View lotteryView;

  private View leagueView;

  @UiThread
  public MatchGuessFragment_ViewBinding(final MatchGuessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.match_guess_lottery_tv, "field 'mLotteryTv' and method 'onClick'");
    target.mLotteryTv = Utils.castView(view, R.id.match_guess_lottery_tv, "field 'mLotteryTv'", TextView.class);
    lotteryView = view;
    // The debouncing wrapper drops a click that arrives right after another, so a double tap does
    // not open a filter popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_league_tv, "field 'mLeagueTv' and method 'onClick'");
    target.mLeagueTv = Utils.castView(view, R.id.match_guess_league_tv, "field 'mLeagueTv'", TextView.class);
    leagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.match_guess_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.match_guess_divider_view, "field 'mDividerView'");
    target.mListTitleLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_title_ll_bg, "field 'mListTitleLayout'", LinearLayout.class);
    target.mListTitleTv = Utils.findRequiredViewAsType(source, R.id.match_guess_title_tv, "field 'mListTitleTv'", TextView.class);
    target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'mFloatLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchGuessFragment target = this.target;
    // Guards against a second unbind, since target has already been cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLotteryTv = null;
    target.mLeagueTv = null;
    target.mRecyclerView = null;
    target.mDividerView = null;
    target.mListTitleLayout = null;
    target.mListTitleTv = null;
    target.mFloatLayout = null;

    // Removing the listeners ends their references to the fragment, which the anonymous callbacks
    // captured.
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    leagueView.setOnClickListener(null);
    leagueView = null;
  }
}
