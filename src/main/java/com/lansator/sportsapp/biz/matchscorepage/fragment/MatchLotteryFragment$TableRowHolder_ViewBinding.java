/*
 * Binds the ten views of one odds-table row into the fields of a
 * MatchLotteryFragment.TableRowHolder and clears them again: a type name, plus an up text, a down
 * text and a container for each of three columns. The constructor looks up every view inside the
 * given row view and writes it straight into the holder. unbind later nulls the same fields, so
 * binding must come first and unbind may run only once.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchLotteryFragment$TableRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that is how a second unbind is detected.
   */
  private MatchLotteryFragment.TableRowHolder target;

  @UiThread
  public MatchLotteryFragment$TableRowHolder_ViewBinding(MatchLotteryFragment.TableRowHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent from source or the
    // view is not of the given class, so a row layout missing any of these ids cannot be bound.
    // This id is the same one the fragment binds as its top type name.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name_tv, "field 'nameTv'", TextView.class);
    target.column1UpTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_up_tv, "field 'column1UpTv'", TextView.class);
    target.column1DownTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_column1_down_tv, "field 'column1DownTv'", TextView.class);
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
    MatchLotteryFragment.TableRowHolder target = this.target;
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
