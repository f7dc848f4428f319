/*
 * Binds and releases the view fields of OddsTrendLotteryAdapter2.DataHolder for ButterKnife. The
 * constructor looks up each field's view by id inside the inflated row and stores it on the
 * holder. unbind nulls those same fields and drops the holder reference, and it can succeed only
 * once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsTrendLotteryAdapter2.DataHolder;

public class OddsTrendLotteryAdapter2$DataHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private DataHolder target;

  @UiThread
  public OddsTrendLotteryAdapter2$DataHolder_ViewBinding(DataHolder target, View source) {
    this.target = target;

    // If an id is absent from source, or the view is not the requested class, the lookup throws
    // with the quoted field description in its message, so construction never leaves a half-bound
    // holder.
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name_tv, "field 'typeNameTv'", TextView.class);
    target.column1UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_up_tv, "field 'column1UpTv'", TextView.class);
    target.column1DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_down_tv, "field 'column1DownTv'", TextView.class);
    // Column layouts are bound as LinearLayoutCompat so the adapter can hide a whole column;
    // column2Layout is the one it toggles.
    target.column1Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_layout, "field 'column1Layout'", LinearLayoutCompat.class);
    target.column2UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column2_up_tv, "field 'column2UpTv'", TextView.class);
    target.column2DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column2_down_tv, "field 'column2DownTv'", TextView.class);
    target.column2Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_column2_layout, "field 'column2Layout'", LinearLayoutCompat.class);
    target.column3UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column3_up_tv, "field 'column3UpTv'", TextView.class);
    target.column3DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column3_down_tv, "field 'column3DownTv'", TextView.class);
    target.column3Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_column3_layout, "field 'column3Layout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind throws at the check above.
    this.target = null;

    target.typeNameTv = null;
    target.column1UpTv = null;
    target.column1DownTv = null;
    target.column1Layout = null;
    target.column2UpTv = null;
    target.column2DownTv = null;
    target.column2Layout = null;
    target.column3UpTv = null;
    target.column3DownTv = null;
    target.column3Layout = null;
  }
}
