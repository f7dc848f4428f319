/*
 * Attaches the ten row views of a RankWinAdapter.ContentHolder by looking up each layout id inside
 * the row's root view, and detaches them again. The constructor stores the holder and fills every
 * field, and unbind nulls those same fields and the stored holder. The stored holder doubles as a
 * used flag, so unbind works once per binding object. Both methods are meant for the UI thread.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RankWinAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by the first unbind, which is what a second
   * unbind checks.
   */
  private RankWinAdapter.ContentHolder target;

  @UiThread
  public RankWinAdapter$ContentHolder_ViewBinding(RankWinAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at once if the row layout lacks the id or the view there is not a
    // LinearLayout. A layout change therefore shows up when the row is created, not later as a
    // null field.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.rank_income_score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.rank_income_no_tv, "field 'noTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.rank_income_score_tv, "field 'scoreTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.rank_income_name_tv, "field 'nameTv'", TextView.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.rank_income_history_tv, "field 'historyTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.rank_income_count_tv, "field 'countTv'", TextView.class);
    target.countTvtwo = Utils.findRequiredViewAsType(source, R.id.rank_income_counttwo_tv, "field 'countTvtwo'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.rank_income_desc_tv, "field 'descTv'", TextView.class);
    target.rank_image = Utils.findRequiredViewAsType(source, R.id.rank_item_image, "field 'rank_image'", ImageView.class);
    // Every field filled here must also be cleared in unbind below, so adding a view means editing
    // both methods.
    target.tank_win_tv = Utils.findRequiredViewAsType(source, R.id.tank_win_tv, "field 'tank_win_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankWinAdapter.ContentHolder target = this.target;
    // A second unbind lands here and throws, because the first call already set the holder to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreLayout = null;
    target.noTv = null;
    target.scoreTv = null;
    target.nameTv = null;
    target.historyTv = null;
    target.countTv = null;
    target.countTvtwo = null;
    target.descTv = null;
    target.rank_image = null;
    target.tank_win_tv = null;
  }
}
