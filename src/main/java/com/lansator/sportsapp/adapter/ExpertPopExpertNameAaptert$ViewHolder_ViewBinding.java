/*
 * Binds the expert-name text and the row container of ExpertPopExpertNameAaptert.ViewHolder to
 * views inside its item layout. The constructor looks up each ID under the source view, and unbind
 * clears the fields again. A second unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertPopExpertNameAaptert$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ExpertPopExpertNameAaptert.ViewHolder target;

  @UiThread
  public ExpertPopExpertNameAaptert$ViewHolder_ViewBinding(ExpertPopExpertNameAaptert.ViewHolder target,
      View source) {
    this.target = target;

    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.topHeadview = Utils.findRequiredViewAsType(source, R.id.top_headview, "field 'topHeadview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertPopExpertNameAaptert.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of clearing a
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpertName = null;
    target.topHeadview = null;
  }
}
