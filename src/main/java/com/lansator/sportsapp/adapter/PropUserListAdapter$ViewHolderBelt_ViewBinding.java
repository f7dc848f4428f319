/*
 * Connects a PropUserListAdapter.ViewHolderBelt to the seven views of a top-rank row and later
 * detaches them. The constructor looks each view up by id in the source view and assigns it to the
 * holder. unbind nulls those fields and may be called only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class PropUserListAdapter$ViewHolderBelt_ViewBinding implements Unbinder {
  private PropUserListAdapter.ViewHolderBelt holder;

  /**
   * Utils.findRequiredViewAsType throws when the id is missing from the source view or the view
   * has a different type. So this holder works only with a layout that contains all seven ids, as
   * item_prop_user_top is inflated for it.
   */
  @UiThread
  public PropUserListAdapter$ViewHolderBelt_ViewBinding(PropUserListAdapter.ViewHolderBelt holder,
      View source) {
    this.holder = holder;

    holder.ivNumberName = Utils.findRequiredViewAsType(source, R.id.iv_number_name, "field 'ivNumberName'", ImageView.class);
    holder.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    holder.tvBelt = Utils.findRequiredViewAsType(source, R.id.tv_belt, "field 'tvBelt'", TextView.class);
    holder.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    holder.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropUserListAdapter.ViewHolderBelt holder = this.holder;
    // The holder reference is cleared before the fields, so a repeated unbind throws here rather
    // than running twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivNumberName = null;
    holder.ivUser = null;
    holder.tvBelt = null;
    holder.ivTag = null;
    holder.tvAttention = null;
    holder.tvName = null;
    holder.tvMoneyNumber = null;
  }
}
