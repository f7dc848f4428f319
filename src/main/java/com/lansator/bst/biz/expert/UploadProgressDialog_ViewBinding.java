/*
 * Binds progressTv in UploadProgressDialog to the progress_tv view and clears it on unbind. The
 * binding throws if the view is missing or is not a TextView.
 */
package com.lansator.bst.biz.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UploadProgressDialog_ViewBinding implements Unbinder {
  private UploadProgressDialog target;

  @UiThread
  public UploadProgressDialog_ViewBinding(UploadProgressDialog target, View source) {
    this.target = target;

    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadProgressDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field makes setProgress skip updates once the view is gone.
    target.progressTv = null;
  }
}
