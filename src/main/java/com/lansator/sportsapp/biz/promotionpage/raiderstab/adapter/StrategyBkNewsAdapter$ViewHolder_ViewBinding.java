/*
 * Binds the two views of a news-row holder to its fields by id when constructed, and sets them
 * back to null in unbind.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.WeightWrapTextView;

public class StrategyBkNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StrategyBkNewsAdapter.ViewHolder target;

  @UiThread
  public StrategyBkNewsAdapter$ViewHolder_ViewBinding(StrategyBkNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another class, so
    // the row layout must supply both.
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'mUserTv'", WeightWrapTextView.class);
    target.mRedTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'mRedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyBkNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call reaches the null check above and throws.
    this.target = null;

    target.mUserTv = null;
    target.mRedTv = null;
  }
}
