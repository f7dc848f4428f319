/*
 * Binds the three views of the scrolling product child holder (info text, win text and icon) from
 * an inflated item view, and nulls them on unbind. The constructor fails if a required view is
 * missing or of the wrong type. unbind throws if called twice.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollProductChildItemDelegate$ScrollTjChildVH_ViewBinding implements Unbinder {
  private ScrollProductChildItemDelegate.ScrollTjChildVH target;

  @UiThread
  public ScrollProductChildItemDelegate$ScrollTjChildVH_ViewBinding(ScrollProductChildItemDelegate.ScrollTjChildVH target,
      View source) {
    this.target = target;

    // Fills the fields that ScrollProductChildItemDelegate reads when binding and clicking.
    target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    target.mNewsIconIv = Utils.findRequiredViewAsType(source, R.id.news_icon_iv, "field 'mNewsIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollProductChildItemDelegate.ScrollTjChildVH target = this.target;
    // Calling unbind again after the fields were cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tjInfoTv = null;
    target.winInfoTv = null;
    target.mNewsIconIv = null;
  }
}
