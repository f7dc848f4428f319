/*
 * Binds the views of a StrategyBkFeatureAdapter.FeatureHolder. The constructor finds each required
 * view in source by id, and unbind sets those fields back to null. The same binding serves both
 * the big and the small feature layouts, so both must contain all six ids with these view types,
 * or findRequiredViewAsType throws.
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

import pl.droidsonroids.gif.GifImageView;

public class StrategyBkFeatureAdapter$FeatureHolder_ViewBinding implements Unbinder {
  private StrategyBkFeatureAdapter.FeatureHolder target;

  @UiThread
  public StrategyBkFeatureAdapter$FeatureHolder_ViewBinding(StrategyBkFeatureAdapter.FeatureHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyBkFeatureAdapter.FeatureHolder target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call on this binding stops at the check above.
    this.target = null;

    target.nameTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newTv = null;
    target.newLayout = null;
    target.logoIv = null;
  }
}
