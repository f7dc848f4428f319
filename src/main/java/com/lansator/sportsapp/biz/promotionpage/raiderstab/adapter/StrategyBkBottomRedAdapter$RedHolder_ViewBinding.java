/*
 * Binds the views of a StrategyBkBottomRedAdapter.RedHolder. The constructor finds each required
 * view in source by id and stores it in the matching holder field, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType throws if a view is missing or has another type,
 * naming the field in its message.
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

public class StrategyBkBottomRedAdapter$RedHolder_ViewBinding implements Unbinder {
  private StrategyBkBottomRedAdapter.RedHolder target;

  @UiThread
  public StrategyBkBottomRedAdapter$RedHolder_ViewBinding(StrategyBkBottomRedAdapter.RedHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyBkBottomRedAdapter.RedHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so a repeated call is caught before any fields
    // are touched.
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newTv = null;
    target.newLayout = null;
  }
}
