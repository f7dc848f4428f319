/*
 * Connects LoginDelegate.ViewHolder's login text view to the login_tv view in the item layout, and
 * clears the reference on unbind.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LoginDelegate$ViewHolder_ViewBinding implements Unbinder {
  private LoginDelegate.ViewHolder target;

  @UiThread
  public LoginDelegate$ViewHolder_ViewBinding(LoginDelegate.ViewHolder target, View source) {
    this.target = target;

    // This fails when login_tv is missing from the layout or is not a TextView.
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'mLoginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDelegate.ViewHolder target = this.target;
    // unbind nulls target on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginTv = null;
  }
}
