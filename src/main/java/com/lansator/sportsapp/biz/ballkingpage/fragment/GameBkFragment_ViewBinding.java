/*
 * Connects GameBkFragment's annotated view fields and its onClick handler to views in an inflated
 * layout, and later undoes both. The constructor fills the four view fields and gives each of the
 * four tab header views a click listener that forwards to target.onClick; unbind clears the fields
 * and detaches those listeners, and may run only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GameBkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private GameBkFragment target;

  /**
   * The header views are kept only so unbind can remove their listeners; each field holds the view
   * assigned to it right after the matching lookup in the constructor.
   */
  private View view2131428911;

  private View view2131428910;

  private View view2131428912;

  private View view2131428907;

  @UiThread
  public GameBkFragment_ViewBinding(final GameBkFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field or method name if the id is absent from the
    // layout, so the layout and the annotated fields must stay in step.
    target.mPointView = Utils.findRequiredView(source, R.id.game_bk_tab_point_view, "field 'mPointView'");
    target.mIndicatorView = Utils.findRequiredView(source, R.id.game_bk_tab_indicator_view, "field 'mIndicatorView'");
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.game_bk_tab_indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.game_bk_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.game_bk_tab_match_guess_tv, "method 'onClick'");
    view2131428911 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_bk_tab_list_tv, "method 'onClick'");
    view2131428910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_bk_tab_new_guess_Layout, "method 'onClick'");
    view2131428912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_bk_tab_grounder_tv, "method 'onClick'");
    view2131428907 = view;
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
    GameBkFragment target = this.target;
    // A second unbind fails here instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointView = null;
    target.mIndicatorView = null;
    target.mIndicatorLayout = null;
    target.mViewPager = null;

    view2131428911.setOnClickListener(null);
    view2131428911 = null;
    view2131428910.setOnClickListener(null);
    view2131428910 = null;
    view2131428912.setOnClickListener(null);
    view2131428912 = null;
    view2131428907.setOnClickListener(null);
    view2131428907 = null;
  }
}
