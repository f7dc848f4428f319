/*
 * Binds the add_view field of a PayPointFragment to the R.id.add_view view in the given layout,
 * and clears the field again on unbind.
 */
package com.lansator.bst.biz.product.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PayPointFragment_ViewBinding implements Unbinder {
  private PayPointFragment fragment;

  @UiThread
  public PayPointFragment_ViewBinding(PayPointFragment fragment, View source) {
    this.fragment = fragment;

    fragment.add_view = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'add_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPointFragment fragment = this.fragment;
    // unbind works once; a second call throws because the fragment reference is already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.add_view = null;
  }
}
