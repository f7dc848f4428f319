/*
 * Wires a HomeAIMatchChildItemDelegate.MatchHolder to one column of the two-column match row under
 * ButterKnife's Unbinder contract. The constructor looks up ten child views by id inside the given
 * column root and stores them into the holder's fields, and unbind releases them. Because
 * MatchHolder is a plain object rather than a ViewHolder, the source passed here is the column
 * root, not the whole row.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeAIMatchChildItemDelegate$MatchHolder_ViewBinding implements Unbinder {
  private HomeAIMatchChildItemDelegate.MatchHolder target;

  @UiThread
  public HomeAIMatchChildItemDelegate$MatchHolder_ViewBinding(HomeAIMatchChildItemDelegate.MatchHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the column root or the
    // view has another class, so both rl1 and rl2 must contain every one of these ids.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    target.mHostLl = Utils.findRequiredViewAsType(source, R.id.host_ll, "field 'mHostLl'", LinearLayout.class);
    target.mAwayIconIv = Utils.findRequiredViewAsType(source, R.id.away_icon_iv, "field 'mAwayIconIv'", ImageView.class);
    target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
    target.mAwayLl = Utils.findRequiredViewAsType(source, R.id.away_ll, "field 'mAwayLl'", LinearLayout.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    HomeAIMatchChildItemDelegate.MatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mHostIconIv = null;
    target.mHostNameTv = null;
    target.mHostLl = null;
    target.mAwayIconIv = null;
    target.mAwayNameTv = null;
    target.mAwayLl = null;
    target.mPriceTv = null;
    target.mPayTv = null;
    target.mCoverIv = null;
  }
}
