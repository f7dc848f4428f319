/*
 * Binds the six views of a content row holder by id: an icon image, name, summary and description
 * labels, and a 'new' count label inside its container. unbind sets them back to null.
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

public class StrategyFinancialAdapter$ContentHolder_ViewBinding implements Unbinder {
  private StrategyFinancialAdapter.ContentHolder target;

  @UiThread
  public StrategyFinancialAdapter$ContentHolder_ViewBinding(StrategyFinancialAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws on a missing id or on a view of another class, so the inflated row layout
    // must contain all six views.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFinancialAdapter.ContentHolder target = this.target;
    // unbind may run only once per binding; target is cleared first, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.summaryTv = null;
    target.newTv = null;
    target.newLayout = null;
    target.descTv = null;
  }
}
