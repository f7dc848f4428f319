/*
 * Connects a TableRowHolder to its name label and to three column groups. Each group is an up
 * TextView, a down TextView and the LinearLayout that wraps them. The constructor fills the ten
 * holder fields by id from the source view. unbind() clears those fields and the stored holder,
 * after which another unbind() throws.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter$TableRowHolder_ViewBinding implements Unbinder {
  private OddsTrendLotteryAdapter.TableRowHolder target;

  @UiThread
  public OddsTrendLotteryAdapter$TableRowHolder_ViewBinding(
      OddsTrendLotteryAdapter.TableRowHolder target, View source) {
    this.target = target;

    // The name label reuses the id that the header layout uses for its type name. The lookup only
    // searches this row's own view, so the two do not clash.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name_tv, "field 'nameTv'", TextView.class);
    target.column1UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_up_tv, "field 'column1UpTv'", TextView.class);
    target.column1DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_down_tv, "field 'column1DownTv'", TextView.class);
    // The wrapping layouts are bound so the adapter can show or hide an up/down pair as one unit.
    target.column1Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_layout, "field 'column1Layout'", LinearLayout.class);
    target.column2UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column2_up_tv, "field 'column2UpTv'", TextView.class);
    target.column2DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column2_down_tv, "field 'column2DownTv'", TextView.class);
    target.column2Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_column2_layout, "field 'column2Layout'", LinearLayout.class);
    target.column3UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column3_up_tv, "field 'column3UpTv'", TextView.class);
    target.column3DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column3_down_tv, "field 'column3DownTv'", TextView.class);
    target.column3Layout = Utils.findRequiredViewAsType(source, R.id.odds_trend_column3_layout, "field 'column3Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsTrendLotteryAdapter.TableRowHolder target = this.target;
    // Guards against a second unbind() by testing the target that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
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
