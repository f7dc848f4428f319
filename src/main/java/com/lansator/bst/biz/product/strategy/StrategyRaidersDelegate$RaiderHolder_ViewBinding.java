/*
 * Butter Knife binding for the raider row holder: the constructor finds the icon, the title, the
 * summary, the new-count text and its container in the source row and assigns them to the holder.
 * unbind sets them back to null.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyRaidersDelegate$RaiderHolder_ViewBinding implements Unbinder {
  private StrategyRaidersDelegate.RaiderHolder target;

  @UiThread
  public StrategyRaidersDelegate$RaiderHolder_ViewBinding(StrategyRaidersDelegate.RaiderHolder target,
      View source) {
    this.target = target;

    // Every lookup requires its id to exist in the row, fails with an error naming the field when
    // the id is missing, and casts the view to the field's type.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyRaidersDelegate.RaiderHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.summaryTv = null;
    target.newTv = null;
    target.newLayout = null;
  }
}
