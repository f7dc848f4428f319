/*
 * Links the expert-name TextView and the header LinearLayout of an ExpertBallAaptert row holder to
 * views found by id in the row. unbind clears both again. The required lookup fails if either view
 * is missing or has the wrong type.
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

public class ExpertBallAaptert$ViewHolder_ViewBinding implements Unbinder {
  private ExpertBallAaptert.ViewHolder target;

  @UiThread
  public ExpertBallAaptert$ViewHolder_ViewBinding(ExpertBallAaptert.ViewHolder target,
      View source) {
    this.target = target;

    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.topHeadview = Utils.findRequiredViewAsType(source, R.id.top_headview, "field 'topHeadview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertBallAaptert.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpertName = null;
    target.topHeadview = null;
  }
}
