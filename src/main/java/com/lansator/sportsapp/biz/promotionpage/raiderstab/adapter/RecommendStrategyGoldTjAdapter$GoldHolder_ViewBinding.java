/*
 * Fills a GoldHolder for the recommended-entry list with the four views of its row, each found by
 * id and cast to the stated type. unbind drops them. The target reference is cleared before the
 * fields, so the holder cannot be unbound twice. A missing id or a wrong view class in the row
 * layout makes construction fail at once.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStrategyGoldTjAdapter$GoldHolder_ViewBinding implements Unbinder {
  private RecommendStrategyGoldTjAdapter.GoldHolder target;

  @UiThread
  public RecommendStrategyGoldTjAdapter$GoldHolder_ViewBinding(
      RecommendStrategyGoldTjAdapter.GoldHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_desc_tv, "field 'descTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_icon_iv, "field 'iconIv'", ImageView.class);
    target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_msg_tv, "field 'msgCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStrategyGoldTjAdapter.GoldHolder target = this.target;
    // Throws on repeated release rather than nulling fields of a holder that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.descTv = null;
    target.iconIv = null;
    target.msgCountTv = null;
  }
}
