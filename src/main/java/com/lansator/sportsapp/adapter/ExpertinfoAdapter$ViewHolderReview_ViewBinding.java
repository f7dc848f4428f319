/*
 * Fills the eight view fields of a ViewHolderReview from its row layout and empties them again on
 * unbind. The constructor must run on the UI thread with the inflated row as source, and each
 * binding may be unbound only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertinfoAdapter$ViewHolderReview_ViewBinding implements Unbinder {
  private ExpertinfoAdapter.ViewHolderReview target;

  @UiThread
  public ExpertinfoAdapter$ViewHolderReview_ViewBinding(ExpertinfoAdapter.ViewHolderReview target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or holds a view of another
    // type; ivExpertIcon needs a CircleImageView and ll_view a LinearLayout.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp4_mp3, "field 'tvMp4Mp3'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertinfoAdapter.ViewHolderReview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what lets the null check reject a repeated unbind.
    this.target = null;

    // After this the holder's fields are null, so code that touches them after unbind fails.
    target.ivPic = null;
    target.tvType = null;
    target.tvNumber = null;
    target.ivExpertIcon = null;
    target.tvExpertName = null;
    target.tvDesc = null;
    target.tvMp4Mp3 = null;
    target.ll_view = null;
  }
}
