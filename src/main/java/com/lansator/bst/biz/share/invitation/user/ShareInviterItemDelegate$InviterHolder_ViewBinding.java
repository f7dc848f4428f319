/*
 * Binds the inviter row holder's three view fields to views found by id in the row layout, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of the ids fails
 * at bind time with an error naming the field. unbind may run only once: the first call drops the
 * target reference and a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShareInviterItemDelegate$InviterHolder_ViewBinding implements Unbinder {
  private ShareInviterItemDelegate.InviterHolder target;

  @UiThread
  public ShareInviterItemDelegate$InviterHolder_ViewBinding(ShareInviterItemDelegate.InviterHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInviterItemDelegate.InviterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.timeTv = null;
  }
}
