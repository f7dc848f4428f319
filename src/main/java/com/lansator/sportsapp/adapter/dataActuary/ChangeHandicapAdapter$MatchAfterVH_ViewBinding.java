/*
 * Binds the title layout, nested RecyclerView, bottom divider and company text of
 * ChangeHandicapAdapter.MatchAfterVH from an inflated row, and clears them on unbind.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChangeHandicapAdapter$MatchAfterVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards means the bindings are cleared.
   */
  private ChangeHandicapAdapter.MatchAfterVH target;

  @UiThread
  public ChangeHandicapAdapter$MatchAfterVH_ViewBinding(ChangeHandicapAdapter.MatchAfterVH target,
      View source) {
    this.target = target;

    // Lookups throw if the layout lacks an id, and the typed ones also cast the found view.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHandicapAdapter.MatchAfterVH target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRl = null;
    target.recyclerView = null;
    target.bottomDivider = null;
    target.companyTv = null;
  }
}
