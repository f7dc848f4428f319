/*
 * Wires MasterAttentionItemDelegate.UserHolder to its row in the Butter Knife style. The
 * constructor finds four views by id, stores them in the holder's fields, and routes clicks on the
 * subscribe text and the item container to the holder's onClick through debouncing listeners.
 * unbind reverses all of this by clearing the fields and listeners. It works only once, because a
 * second call finds target null and throws.
 */
package com.lansator.bst.biz.attention.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterAttentionItemDelegate$UserHolder_ViewBinding implements Unbinder {
  private MasterAttentionItemDelegate.UserHolder target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View subscribeView;

  private View itemView;

  @UiThread
  public MasterAttentionItemDelegate$UserHolder_ViewBinding(MasterAttentionItemDelegate.UserHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // The message names both the field and the method, so a missing view reports every binding
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'mSubscribeTv' and method 'onClick'");
    target.mSubscribeTv = Utils.castView(view, R.id.subscribe_tv, "field 'mSubscribeTv'", TextView.class);
    subscribeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // The item container is bound only for its click and gets no holder field.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAttentionItemDelegate.UserHolder target = this.target;
    // target is nulled first, so this check makes a repeated unbind fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mSubscribeTv = null;
    target.mDescTv = null;

    subscribeView.setOnClickListener(null);
    subscribeView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
