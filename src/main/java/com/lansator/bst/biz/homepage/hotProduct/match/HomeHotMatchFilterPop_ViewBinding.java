/*
 * Connects a filter popup to its inflated layout through ButterKnife: the constructor looks up the
 * league flow layout and both buttons, failing if any is absent, and sends clicks on either button
 * to onViewClicked; unbind clears them again.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class HomeHotMatchFilterPop_ViewBinding implements Unbinder {
  private HomeHotMatchFilterPop target;

  private View defaultTvView;

  private View okTvView;

  @UiThread
  public HomeHotMatchFilterPop_ViewBinding(final HomeHotMatchFilterPop target, View source) {
    this.target = target;

    View view;
    target.mLeagueRfl = Utils.findRequiredViewAsType(source, R.id.league_rfl, "field 'mLeagueRfl'", RecyclerFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.default_tv, "method 'onViewClicked'");
    defaultTvView = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so a fast double
    // tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okTvView = view;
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
    HomeHotMatchFilterPop target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeagueRfl = null;

    // Removing the listeners stops the views from holding the popup through the anonymous classes.
    defaultTvView.setOnClickListener(null);
    defaultTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
