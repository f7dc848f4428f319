/*
 * Binds ScrollTjChildViewBinder.ScrollTjChildVH's tjInfoTv field to the TextView with id
 * tj_info_tv, and sets it back to null on unbind. The lookup fails when the view is missing or of
 * another type, and a second unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollTjChildViewBinder$ScrollTjChildVH_ViewBinding implements Unbinder {
  private ScrollTjChildViewBinder.ScrollTjChildVH target;

  @UiThread
  public ScrollTjChildViewBinder$ScrollTjChildVH_ViewBinding(
      ScrollTjChildViewBinder.ScrollTjChildVH target, View source) {
    this.target = target;

    target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollTjChildViewBinder.ScrollTjChildVH target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tjInfoTv = null;
  }
}
