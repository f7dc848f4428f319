/*
 * Finds the recycler view by id in the source view and assigns it to the ExpertHeaderListFM's
 * field; unbind nulls both that field and the target reference.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertHeaderListFM_ViewBinding implements Unbinder {
  private ExpertHeaderListFM target;

  @UiThread
  public ExpertHeaderListFM_ViewBinding(ExpertHeaderListFM target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHeaderListFM target = this.target;
    // Calling unbind twice throws here, because the first call nulls target before it clears the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
