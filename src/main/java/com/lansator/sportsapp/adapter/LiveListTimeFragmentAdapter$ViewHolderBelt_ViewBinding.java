/*
 * Fills the seven view fields of LiveListTimeFragmentAdapter.ViewHolderBelt from a top-three row,
 * and unbind nulls the same fields so the holder no longer refers to that row's views.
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

public class LiveListTimeFragmentAdapter$ViewHolderBelt_ViewBinding implements Unbinder {
  private LiveListTimeFragmentAdapter.ViewHolderBelt target;

  @UiThread
  public LiveListTimeFragmentAdapter$ViewHolderBelt_ViewBinding(
      LiveListTimeFragmentAdapter.ViewHolderBelt target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view found is not of the given class, so the row
    // layout must provide all seven ids with matching types.
    target.ivNumberName = Utils.findRequiredViewAsType(source, R.id.iv_number_name, "field 'ivNumberName'", ImageView.class);
    // ivUser must be the app's CircleImageView, not a plain ImageView, for this cast to succeed.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvBelt = Utils.findRequiredViewAsType(source, R.id.tv_belt, "field 'tvBelt'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListTimeFragmentAdapter.ViewHolderBelt target = this.target;
    // Guards against a second unbind. Because target is cleared before the fields, a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNumberName = null;
    target.ivUser = null;
    target.tvBelt = null;
    target.ivTag = null;
    target.tvAttention = null;
    target.tvName = null;
    target.tvMoneyNumber = null;
  }
}
