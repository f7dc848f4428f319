/*
 * Resolves the eight views of an AskExpertAdapter.AskExpertVH from its row view by id and writes
 * them into the holder. unbind clears them again. The logo view must be a CircularImageView and
 * the header a RelativeLayout, matching the holder's field types.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskExpertAdapter$AskExpertVH_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. That null check is what makes unbind
   * one-shot.
   */
  private AskExpertAdapter.AskExpertVH target;

  @UiThread
  public AskExpertAdapter$AskExpertVH_ViewBinding(AskExpertAdapter.AskExpertVH target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException whose message
    // includes the quoted field name. An item layout lacking any listed id therefore fails when
    // the holder is created, not later during binding.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    target.bigvIv = Utils.findRequiredViewAsType(source, R.id.bigv_iv, "field 'bigvIv'", ImageView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
    target.lookCountTv = Utils.findRequiredViewAsType(source, R.id.look_count_tv, "field 'lookCountTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskExpertAdapter.AskExpertVH target = this.target;
    // The first call nulls target, so any later call throws here before touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.logoIv = null;
    target.bigvIv = null;
    target.headerLayout = null;
    target.nameTv = null;
    target.messageCountTv = null;
    target.lookCountTv = null;
    target.descTv = null;
  }
}
