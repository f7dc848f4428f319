/*
 * Looks up each view of a MatchHolder in the given source view and stores it in the holder's
 * fields, then clears those fields again on unbind. The constructor must run before the holder
 * touches any of these views, and unbind may run only once per binding.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BkMatchGuessItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private BkMatchGuessItemDelegate.MatchHolder target;

  @UiThread
  public BkMatchGuessItemDelegate$MatchHolder_ViewBinding(BkMatchGuessItemDelegate.MatchHolder target,
      View source) {
    // The held target is what unbind later clears; nulling it there marks this binding as spent.
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view is not of the given
    // class, naming the quoted field in the error, instead of leaving the field null.
    target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'mMatchInfoTv'", TextView.class);
    target.mCrazyLabelIv = Utils.findRequiredViewAsType(source, R.id.crazy_label_iv, "field 'mCrazyLabelIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mAnConcedeTv = Utils.findRequiredViewAsType(source, R.id.an_concede_tv, "field 'mAnConcedeTv'", TextView.class);
    target.mAnOdds1Tv = Utils.findRequiredViewAsType(source, R.id.an_odds1_tv, "field 'mAnOdds1Tv'", TextView.class);
    target.mAnOdds2Tv = Utils.findRequiredViewAsType(source, R.id.an_odds2_tv, "field 'mAnOdds2Tv'", TextView.class);
    target.mSbConcedeTv = Utils.findRequiredViewAsType(source, R.id.sb_concede_tv, "field 'mSbConcedeTv'", TextView.class);
    target.mSbOdds1Tv = Utils.findRequiredViewAsType(source, R.id.sb_odds1_tv, "field 'mSbOdds1Tv'", TextView.class);
    target.mSbOdds2Tv = Utils.findRequiredViewAsType(source, R.id.sb_odds2_tv, "field 'mSbOdds2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkMatchGuessItemDelegate.MatchHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchInfoTv = null;
    target.mCrazyLabelIv = null;
    target.mTimeTv = null;
    target.mAnConcedeTv = null;
    target.mAnOdds1Tv = null;
    target.mAnOdds2Tv = null;
    target.mSbConcedeTv = null;
    target.mSbOdds1Tv = null;
    target.mSbOdds2Tv = null;
  }
}
