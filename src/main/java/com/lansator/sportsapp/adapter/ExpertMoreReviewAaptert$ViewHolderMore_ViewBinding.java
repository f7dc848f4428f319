/*
 * Looks up twelve views by id in a review row and stores them in the fields of
 * ExpertMoreReviewAaptert.ViewHolderMore; unbind sets them back to null. Construction happens on
 * the UI thread with a view that holds every listed id, and unbind may be called only once.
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

public class ExpertMoreReviewAaptert$ViewHolderMore_ViewBinding implements Unbinder {
  private ExpertMoreReviewAaptert.ViewHolderMore target;

  @UiThread
  public ExpertMoreReviewAaptert$ViewHolderMore_ViewBinding(ExpertMoreReviewAaptert.ViewHolderMore target, View source) {
    // Kept so that unbind can find the holder to clear.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class, throwing with
    // the quoted field name if the id is missing. A layout lacking any of these views therefore
    // fails when the holder is built.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgReview = Utils.findRequiredViewAsType(source, R.id.img_review, "field 'imgReview'", ImageView.class);
    target.looknumber = Utils.findRequiredViewAsType(source, R.id.looknumber, "field 'looknumber'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.llViews = Utils.findRequiredViewAsType(source, R.id.ll_views, "field 'llViews'", LinearLayout.class);
    target.tvTetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tvTetle'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp4_mp3, "field 'tvMp4Mp3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first means a second unbind hits the null
    // check and throws.
    ExpertMoreReviewAaptert.ViewHolderMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.imgLeft = null;
    target.imgReview = null;
    target.looknumber = null;
    target.imgRight = null;
    target.rlBack = null;
    target.ivExpertIcon = null;
    target.tvExpertName = null;
    target.imgV = null;
    target.llViews = null;
    target.tvTetle = null;
    target.llView = null;
    target.tvMp4Mp3 = null;
  }
}
