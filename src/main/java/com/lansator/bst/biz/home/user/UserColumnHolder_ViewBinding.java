/*
 * Assigns the three UserColumnHolder view fields by id from the item view and clears them in
 * unbind. A missing id or wrong view type fails during binding. unbind can run only once.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserColumnHolder_ViewBinding implements Unbinder {
  private UserColumnHolder target;

  @UiThread
  public UserColumnHolder_ViewBinding(UserColumnHolder target, View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNewTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'mNewTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserColumnHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared. The local copy keeps access to the holder.
    this.target = null;

    target.mIconIv = null;
    target.mNewTv = null;
    target.mTitleTv = null;
  }
}
