/*
 * Wires the views of an expert-product row holder to its layout. The constructor finds the nested
 * grid RecyclerView and the icon ImageView and stores them on the holder. unbind clears both
 * fields and drops the holder reference.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertProductItemDelegate$ExpertProductVH_ViewBinding implements Unbinder {
  private ExpertProductItemDelegate.ExpertProductVH target;

  @UiThread
  public ExpertProductItemDelegate$ExpertProductVH_ViewBinding(
      ExpertProductItemDelegate.ExpertProductVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field name is used in that error message.
    target.hotExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_product_rv, "field 'hotExpertRv'", RecyclerView.class);
    target.expertProductIv = Utils.findRequiredViewAsType(source, R.id.expert_product_iv, "field 'expertProductIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertProductItemDelegate.ExpertProductVH target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotExpertRv = null;
    target.expertProductIv = null;
  }
}
