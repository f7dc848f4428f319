/*
 * Fills the four view fields of LiveListTimeFragmentAdapter.ViewHolderCommon from the row used
 * after the top three ranks, and unbind nulls them again.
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

public class LiveListTimeFragmentAdapter$ViewHolderCommon_ViewBinding implements Unbinder {
  private LiveListTimeFragmentAdapter.ViewHolderCommon target;

  @UiThread
  public LiveListTimeFragmentAdapter$ViewHolderCommon_ViewBinding(
      LiveListTimeFragmentAdapter.ViewHolderCommon target, View source) {
    this.target = target;

    // tvNumberName is a TextView here, unlike the ImageView in the top-three holder, because these
    // rows show the rank as text.
    target.tvNumberName = Utils.findRequiredViewAsType(source, R.id.tv_number_name, "field 'tvNumberName'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListTimeFragmentAdapter.ViewHolderCommon target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberName = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvMoneyNumber = null;
  }
}
