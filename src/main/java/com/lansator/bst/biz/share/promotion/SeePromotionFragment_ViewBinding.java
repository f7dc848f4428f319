/*
 * Binds SeePromotionFragment's view fields to the views in its inflated layout and clears them
 * again on unbind. The constructor looks up each required view by id and casts it to the field's
 * type. unbind nulls the same fields, so the fragment stops referencing the old view tree.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class SeePromotionFragment_ViewBinding implements Unbinder {
  private SeePromotionFragment target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view has another
   * type, so the layout must contain all ten views.
   */
  @UiThread
  public SeePromotionFragment_ViewBinding(SeePromotionFragment target, View source) {
    this.target = target;

    target.msRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_RecyclerView, "field 'msRecyclerView'", RecyclerView.class);
    target.mHotPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_promotion_RecyclerView, "field 'mHotPromotionRecyclerView'", RecyclerView.class);
    target.mMorePromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_promotion_RecyclerView, "field 'mMorePromotionRecyclerView'", RecyclerView.class);
    target.mShareMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.share_MultipleStatusView, "field 'mShareMultipleStatusView'", MultipleStatusView.class);
    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.view, "field 'imageView'", ImageView.class);
    target.hot_view = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hot_view'", LinearLayout.class);
    target.more_view = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'more_view'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.share_tip_info = Utils.findRequiredViewAsType(source, R.id.share_tip_info, "field 'share_tip_info'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds it null and throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeePromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msRecyclerView = null;
    target.mHotPromotionRecyclerView = null;
    target.mMorePromotionRecyclerView = null;
    target.mShareMultipleStatusView = null;
    target.text_view = null;
    target.imageView = null;
    target.hot_view = null;
    target.more_view = null;
    target.mNestedScrollView = null;
    target.share_tip_info = null;
  }
}
