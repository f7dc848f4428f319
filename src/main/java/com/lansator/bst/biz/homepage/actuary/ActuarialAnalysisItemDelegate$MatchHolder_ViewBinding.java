/*
 * Binds the four text views of an actuarial match row holder from its inflated row view, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor leads here.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ActuarialAnalysisItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private ActuarialAnalysisItemDelegate.MatchHolder target;

  @UiThread
  public ActuarialAnalysisItemDelegate$MatchHolder_ViewBinding(ActuarialAnalysisItemDelegate.MatchHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView, and
    // the quoted field name appears in that error message.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mHostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'mHostTv'", TextView.class);
    target.mAwayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'mAwayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActuarialAnalysisItemDelegate.MatchHolder target = this.target;
    // unbind may run only once, because the first call nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mLeagueTv = null;
    target.mHostTv = null;
    target.mAwayTv = null;
  }
}
