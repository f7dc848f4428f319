/*
 * Binds PropHolder's image and two text fields to the views with matching ids when constructed,
 * and clears them in unbind. findRequiredViewAsType throws if a view is missing or of the wrong
 * type, naming the field in its message. unbind may run only once: it nulls target, and a second
 * call throws IllegalStateException.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropItemDelegate$PropHolder_ViewBinding implements Unbinder {
  private PropItemDelegate.PropHolder target;

  @UiThread
  public PropItemDelegate$PropHolder_ViewBinding(PropItemDelegate.PropHolder target, View source) {
    this.target = target;

    target.propIv = Utils.findRequiredViewAsType(source, R.id.prop_iv, "field 'propIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropItemDelegate.PropHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propIv = null;
    target.nameTv = null;
    target.priceTv = null;
  }
}
