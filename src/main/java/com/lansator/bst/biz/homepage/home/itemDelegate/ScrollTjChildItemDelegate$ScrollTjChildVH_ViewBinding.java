/*
 * Looks up the message and win-info texts of one scroll-recommendation line by id and stores them
 * in the holder. A missing id or wrong view class fails when the holder is built. unbind clears
 * its holder reference first and then nulls both fields, so calling it twice throws
 * IllegalStateException.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollTjChildItemDelegate$ScrollTjChildVH_ViewBinding implements Unbinder {
  private ScrollTjChildItemDelegate.ScrollTjChildVH target;

  @UiThread
  public ScrollTjChildItemDelegate$ScrollTjChildVH_ViewBinding(
      ScrollTjChildItemDelegate.ScrollTjChildVH target, View source) {
    this.target = target;

    target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
    target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollTjChildItemDelegate.ScrollTjChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tjInfoTv = null;
    target.winInfoTv = null;
  }
}
