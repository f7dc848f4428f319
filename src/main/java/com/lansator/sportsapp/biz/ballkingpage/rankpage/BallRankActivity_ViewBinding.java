/*
 * Finds the two @BindView views of BallRankActivity and writes them into its fields, then nulls
 * them on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class BallRankActivity_ViewBinding implements Unbinder {
  private BallRankActivity target;

  @UiThread
  public BallRankActivity_ViewBinding(BallRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallRankActivity_ViewBinding(BallRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so
    // act_ballrank must contain both ids.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallRankActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.viewpage = null;
  }
}
