/*
 * Connects a PropUserListAdapter.ViewHolderCommon to the four views of an ordinary ranking row and
 * later detaches them. The constructor looks them up by id, and unbind nulls them and allows only
 * one call.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class PropUserListAdapter$ViewHolderCommon_ViewBinding implements Unbinder {
  private PropUserListAdapter.ViewHolderCommon holder;

  /**
   * Each required lookup throws if the source view lacks the id or holds another view type.
   * item_prop_user_top_two must therefore contain these four ids.
   */
  @UiThread
  public PropUserListAdapter$ViewHolderCommon_ViewBinding(PropUserListAdapter.ViewHolderCommon holder,
      View source) {
    this.holder = holder;

    holder.tvNumberName = Utils.findRequiredViewAsType(source, R.id.tv_number_name, "field 'tvNumberName'", TextView.class);
    holder.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropUserListAdapter.ViewHolderCommon holder = this.holder;
    // Once the binding is cleared, any further unbind throws instead of running twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvNumberName = null;
    holder.ivUser = null;
    holder.tvName = null;
    holder.tvMoneyNumber = null;
  }
}
