/*
 * Connects UserLimitWelfareDialog's view fields and its close handler to views found under a given
 * root. The constructor looks up pager_rv and pager_indicator as required views of the expected
 * types. It routes close_iv taps to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and a second call throws because the target is already null.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class UserLimitWelfareDialog_ViewBinding implements Unbinder {
  private UserLimitWelfareDialog target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeIvView;

  @UiThread
  public UserLimitWelfareDialog_ViewBinding(final UserLimitWelfareDialog target, View source) {
    this.target = target;

    View view;
    target.mPagerRv = Utils.findRequiredViewAsType(source, R.id.pager_rv, "field 'mPagerRv'", LooperPageRecyclerView.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", RecyclerViewCircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    // The debouncing listener drops taps that arrive in quick succession, so onViewClicked runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLimitWelfareDialog target = this.target;
    // Guards against a second unbind; the target is nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerRv = null;
    target.mPagerIndicator = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
