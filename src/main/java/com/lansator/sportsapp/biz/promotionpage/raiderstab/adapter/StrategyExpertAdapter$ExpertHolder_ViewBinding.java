/*
 * Binds the six views of a row holder by id: a rounded avatar, name, description and win-count
 * labels, and a 'new' count label with its container. unbind releases them again.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class StrategyExpertAdapter$ExpertHolder_ViewBinding implements Unbinder {
  private StrategyExpertAdapter.ExpertHolder target;

  @UiThread
  public StrategyExpertAdapter$ExpertHolder_ViewBinding(StrategyExpertAdapter.ExpertHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or names a view of another class, so
    // the inflated row layout must contain all six.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyExpertAdapter.ExpertHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.winCountTv = null;
    target.newLayout = null;
    target.newTv = null;
  }
}
