/*
 * Finds BetDialogFragment's views in an inflated layout, assigns them to its fields and sends
 * clicks on the minus, plus, three score tab and commit views to its onClick. Each clickable view
 * is also kept in its own field so unbind can remove its listener; unbind then clears every bound
 * field on the fragment and can run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BetDialogFragment target;

  /**
   * This field and the five after it hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View view2131430183;

  private View view2131430185;

  private View view2131430186;

  private View view2131430187;

  private View view2131430188;

  private View view2131430178;

  @UiThread
  public BetDialogFragment_ViewBinding(final BetDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.match_guess_bet_minus_tv, "field 'mMinusTv' and method 'onClick'");
    target.mMinusTv = Utils.castView(view, R.id.match_guess_bet_minus_tv, "field 'mMinusTv'", Button.class);
    view2131430183 = view;
    // The debouncing listener ignores a click that arrives while an earlier click on a bound view
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The score text, level image and price views are bound without click handling.
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_guess_bet_plus_tv, "field 'mPlusTv' and method 'onClick'");
    target.mPlusTv = Utils.castView(view, R.id.match_guess_bet_plus_tv, "field 'mPlusTv'", Button.class);
    view2131430185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv' and method 'onClick'");
    target.mScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv'", TextView.class);
    view2131430186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv' and method 'onClick'");
    target.mScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv'", TextView.class);
    view2131430187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv' and method 'onClick'");
    target.mScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv'", TextView.class);
    view2131430188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
    view2131430178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetDialogFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusTv = null;
    target.mScoreTv = null;
    target.mPlusTv = null;
    target.mScore1Tv = null;
    target.mScore2Tv = null;
    target.mScore3Tv = null;
    target.mCommitBtn = null;
    target.mLevelIv = null;
    target.mPriceTv = null;

    // Listeners are removed so the views no longer call into the fragment once its fields are
    // cleared.
    view2131430183.setOnClickListener(null);
    view2131430183 = null;
    view2131430185.setOnClickListener(null);
    view2131430185 = null;
    view2131430186.setOnClickListener(null);
    view2131430186 = null;
    view2131430187.setOnClickListener(null);
    view2131430187 = null;
    view2131430188.setOnClickListener(null);
    view2131430188 = null;
    view2131430178.setOnClickListener(null);
    view2131430178 = null;
  }
}
