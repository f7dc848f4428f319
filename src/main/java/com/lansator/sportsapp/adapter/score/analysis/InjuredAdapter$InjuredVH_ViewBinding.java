/*
 * Looks up the two TextViews of an InjuredAdapter.InjuredVH row by id and stores them in the
 * holder's fields, then clears those fields on unbind. Unbinding can succeed only once.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class InjuredAdapter$InjuredVH_ViewBinding implements Unbinder {
  private InjuredAdapter.InjuredVH target;

  @UiThread
  public InjuredAdapter$InjuredVH_ViewBinding(InjuredAdapter.InjuredVH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.upTv = Utils.findRequiredViewAsType(source, R.id.up_tv, "field 'upTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InjuredAdapter.InjuredVH target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.upTv = null;
  }
}
