/*
 * Connects the five views of one price-column holder to its fields, and clears them again. The
 * constructor looks up each view by id in the column's root view and stores it on the holder.
 * unbind nulls the same fields. The holder must be bound before unbind is called, and unbind works
 * only once.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertAskPriceAdapter$ExpertAskPriceVH_ViewBinding implements Unbinder {
  private ExpertAskPriceAdapter.ExpertAskPriceVH target;

  @UiThread
  public ExpertAskPriceAdapter$ExpertAskPriceVH_ViewBinding(
      ExpertAskPriceAdapter.ExpertAskPriceVH target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup fails with an error that names
    // the field in the quoted description.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.voiceAskTv = Utils.findRequiredViewAsType(source, R.id.voice_ask_tv, "field 'voiceAskTv'", TextView.class);
    target.videoAskTv = Utils.findRequiredViewAsType(source, R.id.video_ask_tv, "field 'videoAskTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAskPriceAdapter.ExpertAskPriceVH target = this.target;
    // A null target means unbind already ran. The reference is cleared before the fields, so a
    // second call throws here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.logoIv = null;
    target.nameTv = null;
    target.voiceAskTv = null;
    target.videoAskTv = null;
  }
}
