/*
 * Binds OKConsultFM's LoadMoreRecyclerView and no-data TextView from the given root view by
 * resource id. Each required lookup fails if its view is missing or has the wrong type. unbind
 * clears both fields and releases the target, so a repeated unbind throws.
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

public class OKConsultFM_ViewBinding implements Unbinder {
  private OKConsultFM target;

  @UiThread
  public OKConsultFM_ViewBinding(OKConsultFM target, View source) {
    this.target = target;

    target.consult_recycerview = Utils.findRequiredViewAsType(source, R.id.consult_recycerview, "field 'consult_recycerview'", LoadMoreRecyclerView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OKConsultFM target = this.target;
    // A cleared target shows that the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consult_recycerview = null;
    target.mNoData = null;
  }
}
