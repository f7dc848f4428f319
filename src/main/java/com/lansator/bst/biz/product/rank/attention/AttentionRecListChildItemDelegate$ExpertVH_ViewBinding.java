/*
 * Wires an ExpertVH's three view fields to the views with ids img_iv, name_tv and new_count_tv
 * found under a given root view, and sets them back to null on unbind. The constructor fills the
 * fields, and unbind may then run only once.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AttentionRecListChildItemDelegate$ExpertVH_ViewBinding implements Unbinder {
  private AttentionRecListChildItemDelegate.ExpertVH target;

  @UiThread
  public AttentionRecListChildItemDelegate$ExpertVH_ViewBinding(
      AttentionRecListChildItemDelegate.ExpertVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout that lacks any of the three views fails at construction.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNewCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'mNewCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionRecListChildItemDelegate.ExpertVH target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mNewCountTv = null;
  }
}
