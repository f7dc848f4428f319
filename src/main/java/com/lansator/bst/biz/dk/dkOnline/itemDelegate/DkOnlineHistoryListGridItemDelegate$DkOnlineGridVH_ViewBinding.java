/*
 * Binds the history grid holder's seven views by resource id, the six the plain grid binding also
 * looks up plus an expert image, and clears them on unbind. Unbind may run only once per binding.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineHistoryListGridItemDelegate$DkOnlineGridVH_ViewBinding implements Unbinder {
  private DkOnlineHistoryListGridItemDelegate.DkOnlineGridVH target;

  @UiThread
  public DkOnlineHistoryListGridItemDelegate$DkOnlineGridVH_ViewBinding(
      DkOnlineHistoryListGridItemDelegate.DkOnlineGridVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // history layout must contain all seven ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image1, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.audienceTv = Utils.findRequiredViewAsType(source, R.id.audience_tv, "field 'audienceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // This lookup is the only one absent from the plain grid cell binding.
    target.history_expert_img = Utils.findRequiredViewAsType(source, R.id.history_expert_img, "field 'history_expert_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DkOnlineHistoryListGridItemDelegate.DkOnlineGridVH target = this.target;
    // The first unbind nulled target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.expertTv = null;
    target.timeTv = null;
    target.audienceTv = null;
    target.priceTv = null;
    target.history_expert_img = null;
  }
}
