/*
 * Binds the prize-box views of a DkLiveTimer and sends clicks on the box to its onViewClick.
 * unbind clears them and may run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkLiveTimer_ViewBinding implements Unbinder {
  private DkLiveTimer target;

  private View prizeBoxView;

  /**
   * There is no form that takes an activity, so the caller must pass the root that holds the three
   * views. Each of the three lookups is required.
   */
  @UiThread
  public DkLiveTimer_ViewBinding(final DkLiveTimer target, View source) {
    this.target = target;

    View view;
    // The box layout serves as both a field and the click target, so it is fetched once, cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.prize_box_layout, "field 'mPrizeBoxLayout' and method 'onViewClick'");
    target.mPrizeBoxLayout = Utils.castView(view, R.id.prize_box_layout, "field 'mPrizeBoxLayout'", FrameLayout.class);
    prizeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCounterTv = Utils.findRequiredViewAsType(source, R.id.prize_box_timer_tv, "field 'mCounterTv'", TextView.class);
    target.mBoxIv = Utils.findRequiredViewAsType(source, R.id.prize_box_iv, "field 'mBoxIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkLiveTimer target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrizeBoxLayout = null;
    target.mCounterTv = null;
    target.mBoxIv = null;

    // Removing the listener drops its reference to the timer object.
    prizeBoxView.setOnClickListener(null);
    prizeBoxView = null;
  }
}
