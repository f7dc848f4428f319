/*
 * Connects a HandicapHolder to the eleven TextViews inside its row view, and later disconnects
 * them. The constructor looks up each view by id under the given source view and stores it
 * straight into the matching holder field. unbind() sets every one of those fields back to null,
 * along with its own reference to the holder. The calls must come in order: construction first,
 * then at most one unbind(), because a second unbind() throws.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter$HandicapHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the holder; setting it to null is also the marker that the
   * bindings are already cleared.
   */
  private OddsTrendLotteryAdapter.HandicapHolder target;

  @UiThread
  public OddsTrendLotteryAdapter$HandicapHolder_ViewBinding(
      OddsTrendLotteryAdapter.HandicapHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy for the id and throws if the view is
    // missing or is not a TextView. The quoted text names the field in that error message.
    target.titleOption1Tv = Utils.findRequiredViewAsType(source, R.id.handicap_title_option1_tv, "field 'titleOption1Tv'", TextView.class);
    target.titleOption2Tv = Utils.findRequiredViewAsType(source, R.id.handicap_title_option2_tv, "field 'titleOption2Tv'", TextView.class);
    target.titleOption3Tv = Utils.findRequiredViewAsType(source, R.id.handicap_title_option3_tv, "field 'titleOption3Tv'", TextView.class);
    target.startTitleTv = Utils.findRequiredViewAsType(source, R.id.handicap_start_title_tv, "field 'startTitleTv'", TextView.class);
    target.startOption1Tv = Utils.findRequiredViewAsType(source, R.id.handicap_start_option1_tv, "field 'startOption1Tv'", TextView.class);
    target.startOption2Tv = Utils.findRequiredViewAsType(source, R.id.handicap_start_option2_tv, "field 'startOption2Tv'", TextView.class);
    target.startOption3Tv = Utils.findRequiredViewAsType(source, R.id.handicap_start_option3_tv, "field 'startOption3Tv'", TextView.class);
    target.nowTitleTv = Utils.findRequiredViewAsType(source, R.id.handicap_now_title_tv, "field 'nowTitleTv'", TextView.class);
    target.nowOption1Tv = Utils.findRequiredViewAsType(source, R.id.handicap_now_option1_tv, "field 'nowOption1Tv'", TextView.class);
    target.nowOption2Tv = Utils.findRequiredViewAsType(source, R.id.handicap_now_option2_tv, "field 'nowOption2Tv'", TextView.class);
    target.nowOption3Tv = Utils.findRequiredViewAsType(source, R.id.handicap_now_option3_tv, "field 'nowOption3Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsTrendLotteryAdapter.HandicapHolder target = this.target;
    // A second unbind() ends here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even if the holder object itself
    // lives on.
    target.titleOption1Tv = null;
    target.titleOption2Tv = null;
    target.titleOption3Tv = null;
    target.startTitleTv = null;
    target.startOption1Tv = null;
    target.startOption2Tv = null;
    target.startOption3Tv = null;
    target.nowTitleTv = null;
    target.nowOption1Tv = null;
    target.nowOption2Tv = null;
    target.nowOption3Tv = null;
  }
}
