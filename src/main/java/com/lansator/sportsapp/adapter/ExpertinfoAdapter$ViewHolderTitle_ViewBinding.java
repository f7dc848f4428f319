/*
 * Binds the single tvMore text view of a ViewHolderTitle from its row by id and clears it on
 * unbind; a second unbind throws because the target is already null.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertinfoAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private ExpertinfoAdapter.ViewHolderTitle target;

  @UiThread
  public ExpertinfoAdapter$ViewHolderTitle_ViewBinding(ExpertinfoAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    // Throws if tv_more is absent or is not a TextView.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertinfoAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
  }
}
