/*
 * Binds PrizeFragment's indicator view, indicator layout and pager fields from the inflated view.
 * It also sends taps on the three header labels to the fragment's OnClick, which picks the page by
 * view id. Binding runs once on the UI thread, and unbind clears the fields and listeners and
 * throws if it is called again.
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

public class PrizeFragment_ViewBinding implements Unbinder {
  private PrizeFragment target;

  /**
   * The three clickable labels are held only so that unbind can remove their listeners; they are
   * not fields of the fragment.
   */
  private View viewPrizeMall;

  private View viewPrizeRank;

  private View viewRedPackagePool;

  @UiThread
  public PrizeFragment_ViewBinding(final PrizeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout, naming the field or method in the
    // message.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.game_bk_tab_indicator_view, "field 'mIndicatorView'");
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.prize_tab_indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.prize_mall, "method 'OnClick'");
    viewPrizeMall = view;
    // Debounced so that a fast double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prize_rank, "method 'OnClick'");
    viewPrizeRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_package_pool, "method 'OnClick'");
    viewRedPackagePool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeFragment target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mIndicatorLayout = null;
    target.mViewpager = null;

    // Removing the listeners drops the fragment reference captured by each anonymous listener.
    viewPrizeMall.setOnClickListener(null);
    viewPrizeMall = null;
    viewPrizeRank.setOnClickListener(null);
    viewPrizeRank = null;
    viewRedPackagePool.setOnClickListener(null);
    viewRedPackagePool = null;
  }
}
