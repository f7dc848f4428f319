/*
 * Connects each view field of a RaidersDelegate.ViewHolder to the view with the matching id in its
 * item layout, and later releases those fields. The constructor does the lookups when
 * ButterKnife.bind runs in the holder's constructor. unbind nulls the same fields once, so the
 * holder stops holding the views.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RaidersDelegate$ViewHolder_ViewBinding implements Unbinder {
  private RaidersDelegate.ViewHolder target;

  @UiThread
  public RaidersDelegate$ViewHolder_ViewBinding(RaidersDelegate.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.mRaidersRecyclerView = Utils.findRequiredViewAsType(source, R.id.raiders_recycler_view, "field 'mRaidersRecyclerView'", RecyclerView.class);
    target.MoreView = Utils.findRequiredViewAsType(source, R.id.more_view_bg, "field 'MoreView'", LinearLayout.class);
    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", RelativeLayout.class);
    target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.show_raiders_view = Utils.findRequiredViewAsType(source, R.id.show_raiders_view, "field 'show_raiders_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersDelegate.ViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRaidersRecyclerView = null;
    target.MoreView = null;
    target.more_tv = null;
    target.arrow_img = null;
    target.icon_img = null;
    target.left = null;
    target.total = null;
    target.show_raiders_view = null;
  }
}
