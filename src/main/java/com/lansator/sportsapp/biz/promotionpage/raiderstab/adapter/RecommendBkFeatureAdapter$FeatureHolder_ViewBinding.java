/*
 * Fills a FeatureHolder's four fields with the name, description, icon and message-count views
 * found by id in the row view. unbind sets them back to null and can run only once; a second call
 * throws IllegalStateException because target has already been cleared.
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

public class RecommendBkFeatureAdapter$FeatureHolder_ViewBinding implements Unbinder {
  private RecommendBkFeatureAdapter.FeatureHolder target;

  @UiThread
  public RecommendBkFeatureAdapter$FeatureHolder_ViewBinding(RecommendBkFeatureAdapter.FeatureHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row layout or its view is not
    // the expected class, and names the field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_desc_tv, "field 'descTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_icon_iv, "field 'iconIv'", ImageView.class);
    target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.strategy_gold_msg_tv, "field 'msgCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBkFeatureAdapter.FeatureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail at the check above.
    this.target = null;

    target.nameTv = null;
    target.descTv = null;
    target.iconIv = null;
    target.msgCountTv = null;
  }
}
