/*
 * Attaches a GoldHolder to its row by finding the name text, description text, icon image and
 * message-count text by id, then writing them into the holder's fields. unbind hands those fields
 * back as null. Every lookup is required, so a layout that lacks one of the ids or uses another
 * view type fails while binding, not later.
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

public class RecommendStrategyGoldAdapter$GoldHolder_ViewBinding implements Unbinder {
  private RecommendStrategyGoldAdapter.GoldHolder target;

  @UiThread
  public RecommendStrategyGoldAdapter$GoldHolder_ViewBinding(
      RecommendStrategyGoldAdapter.GoldHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_desc_tv, "field 'descTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_icon_iv, "field 'iconIv'", ImageView.class);
    target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_msg_tv, "field 'msgCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStrategyGoldAdapter.GoldHolder target = this.target;
    // Clearing target first turns any further unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.descTv = null;
    target.iconIv = null;
    target.msgCountTv = null;
  }
}
