/*
 * Generated ButterKnife binder: the constructor finds three required views by id and stores them
 * in the fragment's fields, throwing if a view is missing or of the wrong type; unbind clears
 * those fields again.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallPromotionFragement_ViewBinding implements Unbinder {
  private BallPromotionFragement target;

  @UiThread
  public BallPromotionFragement_ViewBinding(BallPromotionFragement target, View source) {
    this.target = target;

    target.mBollRecyclerView = Utils.findRequiredViewAsType(source, R.id.boll_recyclerView, "field 'mBollRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mMacthRecyclerView = Utils.findRequiredViewAsType(source, R.id.macth_recyclerView, "field 'mMacthRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallPromotionFragement target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBollRecyclerView = null;
    target.mScrollView = null;
    target.mMacthRecyclerView = null;
  }
}
