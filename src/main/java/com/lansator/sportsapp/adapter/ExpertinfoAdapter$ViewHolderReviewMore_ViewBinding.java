/*
 * Attaches six views of a row layout to a ViewHolderReviewMore's fields by id, and sets every
 * field back to null on unbind. The lookups happen once, in the constructor, against the root view
 * passed in.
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

public class ExpertinfoAdapter$ViewHolderReviewMore_ViewBinding implements Unbinder {
  private ExpertinfoAdapter.ViewHolderReviewMore target;

  @UiThread
  public ExpertinfoAdapter$ViewHolderReviewMore_ViewBinding(
      ExpertinfoAdapter.ViewHolderReviewMore target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the field named in its
    // message; iv_expert_icon must be a CircleImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertinfoAdapter.ViewHolderReviewMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check above and throws
    // instead of running twice.
    this.target = null;

    target.ivPic = null;
    target.tvNumber = null;
    target.ivExpertIcon = null;
    target.tvExpertName = null;
    target.tvDesc = null;
    target.ll_view = null;
  }
}
