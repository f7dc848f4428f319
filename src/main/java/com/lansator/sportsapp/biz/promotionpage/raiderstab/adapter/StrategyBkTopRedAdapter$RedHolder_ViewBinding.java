/*
 * Binds the eight views of a row holder by id from the inflated row. These are two stat labels, an
 * image, name and specialty labels, and a 'new' group made of an animated image, a count label and
 * its container. unbind sets each field to null so the holder no longer refers to those views.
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

public class StrategyBkTopRedAdapter$RedHolder_ViewBinding implements Unbinder {
  private StrategyBkTopRedAdapter.RedHolder target;

  @UiThread
  public StrategyBkTopRedAdapter$RedHolder_ViewBinding(StrategyBkTopRedAdapter.RedHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the first id that is missing or names a view of another
    // class throws, leaving the later fields unset.
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.goodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'goodAtTv'", TextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyBkTopRedAdapter.RedHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winCountTv = null;
    target.winRateTv = null;
    target.imgIv = null;
    target.nameTv = null;
    target.goodAtTv = null;
    target.newIv = null;
    target.newTv = null;
    target.newLayout = null;
  }
}
