/*
 * Connects BallKingFragment to the views inside a given root: it stores the toolbar and three
 * labels in the fragment's fields and routes clicks on the two tab labels and the menu button to
 * the fragment's onClick, and unbind reverses both steps.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingFragment_ViewBinding implements Unbinder {
  private BallKingFragment target;

  /**
   * Each clickable view is also kept here so unbind can still detach its listener after the
   * fragment's fields are cleared.
   */
  private View gameRbView;

  private View guessRbView;

  private View topMenuView;

  @UiThread
  public BallKingFragment_ViewBinding(final BallKingFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws when the id is missing from the layout, and castView checks the
    // view's type before it is stored.
    view = Utils.findRequiredView(source, R.id.ball_king_game_rb, "field 'ballKingGameRb' and method 'onClick'");
    target.ballKingGameRb = Utils.castView(view, R.id.ball_king_game_rb, "field 'ballKingGameRb'", TextView.class);
    gameRbView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_king_guess_rb, "field 'ballKingGuessRb' and method 'onClick'");
    target.ballKingGuessRb = Utils.castView(view, R.id.ball_king_guess_rb, "field 'ballKingGuessRb'", TextView.class);
    guessRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu_iv, "field 'topMenuIv' and method 'onClick'");
    target.topMenuIv = Utils.castView(view, R.id.top_menu_iv, "field 'topMenuIv'", TextView.class);
    topMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BallKingFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ballKingGameRb = null;
    target.ballKingGuessRb = null;
    target.topMenuIv = null;

    // Removing the listeners stops these views from calling back into the fragment.
    gameRbView.setOnClickListener(null);
    gameRbView = null;
    guessRbView.setOnClickListener(null);
    guessRbView = null;
    topMenuView.setOnClickListener(null);
    topMenuView = null;
  }
}
