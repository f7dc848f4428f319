/*
 * Binds and releases the four TextViews of OddsTrendLotteryAdapter2.NowHolder, a type-name label
 * and three value columns, looking each one up by id in the inflated row. unbind clears them and
 * the holder reference, and it throws if called a second time.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsTrendLotteryAdapter2.NowHolder;

public class OddsTrendLotteryAdapter2$NowHolder_ViewBinding implements Unbinder {
  private NowHolder target;

  @UiThread
  public OddsTrendLotteryAdapter2$NowHolder_ViewBinding(NowHolder target, View source) {
    this.target = target;

    // This id is the same one the data row uses for its label, so both row layouts must declare
    // it.
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name_tv, "field 'typeNameTv'", TextView.class);
    target.column1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_now_column1_tv, "field 'column1Tv'", TextView.class);
    target.column2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_now_column2_tv, "field 'column2Tv'", TextView.class);
    target.column3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_now_column3_tv, "field 'column3Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTv = null;
    target.column1Tv = null;
    target.column2Tv = null;
    target.column3Tv = null;
  }
}
