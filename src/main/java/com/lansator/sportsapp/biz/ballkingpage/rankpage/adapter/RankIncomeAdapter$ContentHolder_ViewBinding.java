/*
 * Fills the eight view fields of RankIncomeAdapter.ContentHolder from an inflated item_rank_income
 * row and nulls them again on unbind. ContentHolder's constructor triggers it through
 * ButterKnife.bind. rootView is not among them because ContentHolder sets it itself.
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

public class RankIncomeAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RankIncomeAdapter.ContentHolder target;

  @UiThread
  public RankIncomeAdapter$ContentHolder_ViewBinding(RankIncomeAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so item_rank_income
    // must contain all eight ids with these types.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.rank_income_score_layout, "field 'scoreLayout'", LinearLayout.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.rank_income_no_tv, "field 'noTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.rank_income_score_tv, "field 'scoreTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.rank_income_name_tv, "field 'nameTv'", TextView.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.rank_income_history_tv, "field 'historyTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.rank_income_count_tv, "field 'countTv'", TextView.class);
    target.tank_win_tv = Utils.findRequiredViewAsType(source, R.id.tank_win_tv, "field 'tank_win_tv'", TextView.class);
    // Field rank_image maps to id rank_item_image here, while the other holder's rank_image uses
    // id rank_image.
    target.rank_image = Utils.findRequiredViewAsType(source, R.id.rank_item_image, "field 'rank_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIncomeAdapter.ContentHolder target = this.target;
    // Guards against unbinding twice; target is cleared before the fields, so a second call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreLayout = null;
    target.noTv = null;
    target.scoreTv = null;
    target.nameTv = null;
    target.historyTv = null;
    target.countTv = null;
    target.tank_win_tv = null;
    target.rank_image = null;
  }
}
