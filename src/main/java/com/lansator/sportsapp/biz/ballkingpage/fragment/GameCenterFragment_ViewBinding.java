/*
 * Wires a GameCenterFragment to its inflated layout. The constructor looks up the tab layout and
 * the score text view and stores them on the fragment. It then attaches a debounced click listener
 * to four more views, and all four forward to the fragment's OnClick. Those four views are kept in
 * fields so that unbind can detach their listeners. unbind may run only once; afterwards the
 * fragment's bound fields are null.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GameCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared, and unbind checks for
   * that.
   */
  private GameCenterFragment target;

  private View imageRightTwo;

  private View imageRight;

  private View redPkgPoolTv;

  private View matchGuessScoreLayout;

  @UiThread
  public GameCenterFragment_ViewBinding(final GameCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.game_center_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_score_tv, "field 'scoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_righttwo, "method 'OnClick'");
    imageRightTwo = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four views share one handler; the fragment tells them apart by clickedView's id.
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'OnClick'");
    imageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_pkg_pool_tv, "method 'OnClick'");
    redPkgPoolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_score_layout, "method 'OnClick'");
    matchGuessScoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCenterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.scoreTv = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the fragment.
    imageRightTwo.setOnClickListener(null);
    imageRightTwo = null;
    imageRight.setOnClickListener(null);
    imageRight = null;
    redPkgPoolTv.setOnClickListener(null);
    redPkgPoolTv = null;
    matchGuessScoreLayout.setOnClickListener(null);
    matchGuessScoreLayout = null;
  }
}
