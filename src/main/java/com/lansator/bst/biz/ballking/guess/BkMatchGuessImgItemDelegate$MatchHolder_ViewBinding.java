/*
 * Connects a BkMatchGuessImgItemDelegate.MatchHolder to its views. The constructor looks up each
 * view by id in the item view and stores it in the matching holder field.
 * Utils.findRequiredViewAsType fails if a view is absent or not of the requested class. unbind
 * clears every field and can run only once per binding.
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
import com.lansator.sportsapp.widget.CircleImageView;

public class BkMatchGuessImgItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are gone.
   */
  private BkMatchGuessImgItemDelegate.MatchHolder target;

  @UiThread
  public BkMatchGuessImgItemDelegate$MatchHolder_ViewBinding(BkMatchGuessImgItemDelegate.MatchHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the lookup fails.
    target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.match_info_tv, "field 'mMatchInfoTv'", TextView.class);
    target.mCrazyLabelIv = Utils.findRequiredViewAsType(source, R.id.crazy_label_iv, "field 'mCrazyLabelIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mAnConcedeTv = Utils.findRequiredViewAsType(source, R.id.an_concede_tv, "field 'mAnConcedeTv'", TextView.class);
    target.mAnOdds1Tv = Utils.findRequiredViewAsType(source, R.id.an_odds1_tv, "field 'mAnOdds1Tv'", TextView.class);
    target.mAnOdds2Tv = Utils.findRequiredViewAsType(source, R.id.an_odds2_tv, "field 'mAnOdds2Tv'", TextView.class);
    target.mSbConcedeTv = Utils.findRequiredViewAsType(source, R.id.sb_concede_tv, "field 'mSbConcedeTv'", TextView.class);
    target.mSbOdds1Tv = Utils.findRequiredViewAsType(source, R.id.sb_odds1_tv, "field 'mSbOdds1Tv'", TextView.class);
    target.mSbOdds2Tv = Utils.findRequiredViewAsType(source, R.id.sb_odds2_tv, "field 'mSbOdds2Tv'", TextView.class);
    // Both team images must be CircleImageView instances, because the lookup checks that class.
    target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", CircleImageView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", CircleImageView.class);
    target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
  }

  /**
   * Clears the holder's view references so it no longer points at the item's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BkMatchGuessImgItemDelegate.MatchHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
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
    target.mHostImgIv = null;
    target.mHostNameTv = null;
    target.mAwayImgIv = null;
    target.mAwayNameTv = null;
  }
}
