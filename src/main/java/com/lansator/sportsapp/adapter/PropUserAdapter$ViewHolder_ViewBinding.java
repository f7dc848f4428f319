/*
 * Connects a PropUserAdapter.ViewHolder to the views of one inflated row and later detaches them.
 * The constructor finds seven views by id in the source view and stores each one in the matching
 * holder field. unbind undoes this and can succeed only once.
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

public class PropUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropUserAdapter.ViewHolder holder;

  /**
   * Each lookup through ButterKnife's Utils throws if the source view lacks the id or holds a view
   * of another type. So the row layout must contain all seven ids. The quoted field name is used
   * in that error message.
   */
  @UiThread
  public PropUserAdapter$ViewHolder_ViewBinding(PropUserAdapter.ViewHolder holder, View source) {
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
    PropUserAdapter.ViewHolder holder = this.holder;
    // Clearing this.holder first means a second unbind call reaches this check and throws, instead
    // of quietly doing nothing.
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
