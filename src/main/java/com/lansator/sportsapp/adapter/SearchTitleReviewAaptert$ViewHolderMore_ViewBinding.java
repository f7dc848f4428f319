/*
 * Looks up each widget of a ViewHolderMore by id inside the given root view and stores it in the
 * matching holder field, then sets those fields back to null on unbind. One binding instance
 * serves one holder. The stored holder reference is its only state, and it also blocks a second
 * unbind.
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

public class SearchTitleReviewAaptert$ViewHolderMore_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder; it is set to null as soon as the bindings are
   * cleared.
   */
  private SearchTitleReviewAaptert.ViewHolderMore target;

  @UiThread
  public SearchTitleReviewAaptert$ViewHolderMore_ViewBinding(
      SearchTitleReviewAaptert.ViewHolderMore target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view there has a different type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivMediaRadio = Utils.findRequiredViewAsType(source, R.id.iv_media_radio, "field 'ivMediaRadio'", ImageView.class);
    target.tvMediaLength = Utils.findRequiredViewAsType(source, R.id.tv_media_length, "field 'tvMediaLength'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTitleReviewAaptert.ViewHolderMore target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivMediaRadio = null;
    target.tvMediaLength = null;
    target.tvTitle = null;
    target.tvExpertName = null;
    target.imgV = null;
    target.tvTimes = null;
    target.llRoot = null;
  }
}
