/*
 * Fills the iv and delete fields of UploadPhotoReviewAaptert.ViewHolder from a row view and clears
 * them on unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UploadPhotoReviewAaptert$ViewHolder_ViewBinding implements Unbinder {
  private UploadPhotoReviewAaptert.ViewHolder target;

  @UiThread
  public UploadPhotoReviewAaptert$ViewHolder_ViewBinding(UploadPhotoReviewAaptert.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, naming the field
    // in its message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoReviewAaptert.ViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.delete = null;
  }
}
