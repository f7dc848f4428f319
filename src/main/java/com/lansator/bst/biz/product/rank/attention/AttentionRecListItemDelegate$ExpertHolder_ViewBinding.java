/*
 * Links an ExpertHolder's title text view and nested RecyclerView to the views with ids title_tv
 * and expert_rv under the given root, and clears both fields on unbind.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AttentionRecListItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  private AttentionRecListItemDelegate.ExpertHolder target;

  @UiThread
  public AttentionRecListItemDelegate$ExpertHolder_ViewBinding(
      AttentionRecListItemDelegate.ExpertHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionRecListItemDelegate.ExpertHolder target = this.target;
    // Stops a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mExpertRv = null;
  }
}
