/*
 * Attaches a NiuHolder to one row: it finds the rounded avatar, the name and description texts,
 * the animated image, the badge text and the badge container by id, and keeps them in the holder.
 * unbind reverses this once and throws if called again. The avatar and the animated image must be
 * those exact library view classes, or the typed lookup fails when binding.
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

import pl.droidsonroids.gif.GifImageView;

public class RecommendStrategyNiuAdapter$NiuHolder_ViewBinding implements Unbinder {
  private RecommendStrategyNiuAdapter.NiuHolder target;

  @UiThread
  public RecommendStrategyNiuAdapter$NiuHolder_ViewBinding(
      RecommendStrategyNiuAdapter.NiuHolder target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // The animated image is bound like the other views, so the row layout has to include a view of
    // this class with this id.
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStrategyNiuAdapter.NiuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing fields makes the null check above reject any later call.
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newTv = null;
    target.newLayout = null;
  }
}
