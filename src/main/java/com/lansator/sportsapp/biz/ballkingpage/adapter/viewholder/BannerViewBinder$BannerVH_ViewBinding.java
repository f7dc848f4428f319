/*
 * Wires BannerVH's single imageView field to the image_view child of a banner row. unbind clears
 * it again and throws if the bindings were already cleared.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BannerViewBinder$BannerVH_ViewBinding implements Unbinder {
  private BannerViewBinder.BannerVH target;

  @UiThread
  public BannerViewBinder$BannerVH_ViewBinding(BannerViewBinder.BannerVH target, View source) {
    this.target = target;

    // Throws if the row has no image_view or if that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewBinder.BannerVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
