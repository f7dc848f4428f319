/*
 * Assigns the fragment's recycler view and empty-state label from the inflated layout, and clears
 * both again on unbind.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

public class OtherConsultFM_ViewBinding implements Unbinder {
  private OtherConsultFM target;

  @UiThread
  public OtherConsultFM_ViewBinding(OtherConsultFM target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the message names
    // the field.
    target.consult_recycerview = Utils.findRequiredViewAsType(source, R.id.consult_recycerview, "field 'consult_recycerview'", LoadMoreRecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherConsultFM target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consult_recycerview = null;
    target.mNoData = null;
  }
}
