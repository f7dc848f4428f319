/*
 * Binds the fragment's list view and header view by id from its inflated layout, and nulls both on
 * unbind. A missing view makes the constructor throw.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertPageTabFM_ViewBinding implements Unbinder {
  private ExpertPageTabFM target;

  @UiThread
  public ExpertPageTabFM_ViewBinding(ExpertPageTabFM target, View source) {
    this.target = target;

    target.mPullView = Utils.findRequiredViewAsType(source, R.id.mPullView, "field 'mPullView'", RecyclerView.class);
    // Looked up as a plain View, so a view of any type with id li_top satisfies it.
    target.mHeaderView = Utils.findRequiredView(source, R.id.li_top, "field 'mHeaderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertPageTabFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullView = null;
    target.mHeaderView = null;
  }
}
