/*
 * Looks up the sixteen views of a match-list row and stores each one in the matching MatchHolder
 * field, then sets all sixteen back to null on unbind. Each field receives the view with the id
 * that the holder declares in its BindView annotation. ButterKnife.bind in the holder constructor
 * reaches this class by name, so the holder must stay a member of MatchListItemDelegate called
 * MatchHolder.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchListItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  /**
   * The binding keeps the holder so that unbind clears the same holder it filled; the field is
   * null once unbound.
   */
  private MatchListItemDelegate.MatchHolder target;

  @UiThread
  public MatchListItemDelegate$MatchHolder_ViewBinding(MatchListItemDelegate.MatchHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws an
    // IllegalStateException that names the quoted field. The row layout must therefore contain all
    // sixteen ids.
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mOddsInfoTv = Utils.findRequiredViewAsType(source, R.id.odds_info_tv, "field 'mOddsInfoTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mAgainstIconIv = Utils.findRequiredViewAsType(source, R.id.against_icon_iv, "field 'mAgainstIconIv'", ImageView.class);
    target.mAgainstNameTv = Utils.findRequiredViewAsType(source, R.id.against_name_tv, "field 'mAgainstNameTv'", TextView.class);
    // The expert area is found under recommend_expert_layout and must be a LinearLayout.
    target.mExpertLayout = Utils.findRequiredViewAsType(source, R.id.recommend_expert_layout, "field 'mExpertLayout'", LinearLayout.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    target.mExpertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'mExpertImgIv'", ImageView.class);
    // The view at label_container_ll must be a FrameLayout or a subclass of it, or the type check
    // fails.
    target.mLabelContainerLl = Utils.findRequiredViewAsType(source, R.id.label_container_ll, "field 'mLabelContainerLl'", FrameLayout.class);
    target.mLabelFl = Utils.findRequiredViewAsType(source, R.id.label_fl, "field 'mLabelFl'", FrameLayout.class);
    target.mBookTv = Utils.findRequiredViewAsType(source, R.id.book_tv, "field 'mBookTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListItemDelegate.MatchHolder target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreTv = null;
    target.mSelectIv = null;
    target.mLeagueTv = null;
    target.mTimeTv = null;
    target.mHostIconIv = null;
    target.mHostNameTv = null;
    target.mOddsInfoTv = null;
    target.mStatusTv = null;
    target.mAgainstIconIv = null;
    target.mAgainstNameTv = null;
    target.mExpertLayout = null;
    target.mExpertNameTv = null;
    target.mExpertImgIv = null;
    target.mLabelContainerLl = null;
    target.mLabelFl = null;
    target.mBookTv = null;
  }
}
