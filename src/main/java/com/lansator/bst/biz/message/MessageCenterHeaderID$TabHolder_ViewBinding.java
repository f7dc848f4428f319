/*
 * Connects a TabHolder to the views of one column tab. The icon and name views are looked up by id
 * and cast to their types, the dot is kept as a plain View, and a missing view fails with the
 * field name in the message. unbind clears the three fields and the stored holder, so a second
 * call throws IllegalStateException.
 */
package com.lansator.bst.biz.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageCenterHeaderID$TabHolder_ViewBinding implements Unbinder {
  private MessageCenterHeaderID.TabHolder target;

  @UiThread
  public MessageCenterHeaderID$TabHolder_ViewBinding(MessageCenterHeaderID.TabHolder target,
      View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mDotV = Utils.findRequiredView(source, R.id.dot_v, "field 'mDotV'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterHeaderID.TabHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mDotV = null;
    target.mNameTv = null;
  }
}
