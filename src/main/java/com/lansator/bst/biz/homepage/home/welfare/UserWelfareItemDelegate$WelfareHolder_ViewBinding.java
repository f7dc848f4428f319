/*
 * Connects the three views of a UserWelfareItemDelegate.WelfareHolder to its fields through
 * ButterKnife and clears them again on unbind.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserWelfareItemDelegate$WelfareHolder_ViewBinding implements Unbinder {
  private UserWelfareItemDelegate.WelfareHolder target;

  @UiThread
  public UserWelfareItemDelegate$WelfareHolder_ViewBinding(UserWelfareItemDelegate.WelfareHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, and the message names the field.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mGetTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'mGetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWelfareItemDelegate.WelfareHolder target = this.target;
    // A second unbind fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mDescTv = null;
    target.mGetTv = null;
  }
}
