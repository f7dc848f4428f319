/*
 * Fills a CoolHolder's six fields with the views found by id in the row view: title and summary
 * text, the new-count text and its layout, the icon, and the layout that holds expert avatars.
 * unbind sets all of them back to null and can run only once; a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStrategyCoolAdapter$CoolHolder_ViewBinding implements Unbinder {
  private RecommendStrategyCoolAdapter.CoolHolder target;

  @UiThread
  public RecommendStrategyCoolAdapter$CoolHolder_ViewBinding(RecommendStrategyCoolAdapter.CoolHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is missing from item_recommend_strategy_cool or the view is
    // not the expected class, naming the field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.strategy_cool_name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.strategy_cool_desc_tv, "field 'descTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.strategy_cool_new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.strategy_cool_new_layout, "field 'newLayout'", LinearLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.strategy_cool_icon_iv, "field 'iconIv'", ImageView.class);
    // expert_img_layout is a LinearLayout, because the adapter adds avatar and spacer views to it
    // at bind time.
    target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expert_img_layout, "field 'expertLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStrategyCoolAdapter.CoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail at the null check above.
    this.target = null;

    target.nameTv = null;
    target.descTv = null;
    target.newTv = null;
    target.newLayout = null;
    target.iconIv = null;
    target.expertLayout = null;
  }
}
