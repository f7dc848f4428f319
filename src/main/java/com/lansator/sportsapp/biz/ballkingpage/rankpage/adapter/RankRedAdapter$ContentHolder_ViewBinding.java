/*
 * Finds the seven view fields of RankRedAdapter.ContentHolder in an inflated item_rank_win row and
 * clears them on unbind. ContentHolder's constructor runs it through ButterKnife.bind before
 * rotating countTv.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RankRedAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RankRedAdapter.ContentHolder target;

  @UiThread
  public RankRedAdapter$ContentHolder_ViewBinding(RankRedAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, so item_rank_win must provide all seven
    // views.
    target.noTv = Utils.findRequiredViewAsType(source, R.id.rank_win_no_tv, "field 'noTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.rank_win_count_tv, "field 'countTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.rank_win_name_tv, "field 'nameTv'", TextView.class);
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.rank_win_history_tv, "field 'historyTv'", TextView.class);
    target.tank_win_tv = Utils.findRequiredViewAsType(source, R.id.tank_win_tv, "field 'tank_win_tv'", TextView.class);
    // rank_imagetwo is bound as a TextView, matching its declared field type.
    target.rank_imagetwo = Utils.findRequiredViewAsType(source, R.id.rank_imagetwo, "field 'rank_imagetwo'", TextView.class);
    target.rank_image = Utils.findRequiredViewAsType(source, R.id.rank_image, "field 'rank_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankRedAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.noTv = null;
    target.countTv = null;
    target.nameTv = null;
    target.historyTv = null;
    target.tank_win_tv = null;
    target.rank_imagetwo = null;
    target.rank_image = null;
  }
}
