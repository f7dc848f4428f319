/*
 * Fills a match row holder's nine view fields from the row view by id and clears them again on
 * unbind. The constructor runs from the holder's ButterKnife.bind call, so the fields are set
 * before any data is bound.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHotProductItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private HomeHotProductItemDelegate.MatchHolder target;

  @UiThread
  public HomeHotProductItemDelegate$MatchHolder_ViewBinding(HomeHotProductItemDelegate.MatchHolder target,
      View source) {
    // The holder is kept so unbind can clear its fields.
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mHostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'mHostTv'", TextView.class);
    // The two team icons are CircleImageView; every other field is a TextView.
    target.mHostIv = Utils.findRequiredViewAsType(source, R.id.host_iv, "field 'mHostIv'", CircleImageView.class);
    target.mAwayIv = Utils.findRequiredViewAsType(source, R.id.away_iv, "field 'mAwayIv'", CircleImageView.class);
    target.mAwayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'mAwayTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTjCountTv = Utils.findRequiredViewAsType(source, R.id.tj_count_tv, "field 'mTjCountTv'", TextView.class);
    target.mVsTv = Utils.findRequiredViewAsType(source, R.id.vs_tv, "field 'mVsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotProductItemDelegate.MatchHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mStatusTv = null;
    target.mLeagueTv = null;
    target.mHostTv = null;
    target.mHostIv = null;
    target.mAwayIv = null;
    target.mAwayTv = null;
    target.mTimeTv = null;
    target.mTjCountTv = null;
    target.mVsTv = null;
  }
}
