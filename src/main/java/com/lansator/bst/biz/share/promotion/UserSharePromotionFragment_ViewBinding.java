/*
 * Connects UserSharePromotionFragment to its inflated layout: the constructor looks up sixteen
 * views by id, stores them in the fragment's fields and wires one click handler, and unbind
 * reverses all of it. The binding keeps the fragment and the clickable view so that unbind can
 * clear them. unbind must run once, after the constructor; a second call fails. Between the two
 * calls the fragment can treat the bound fields as non-null, because each lookup is a required
 * one.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class UserSharePromotionFragment_ViewBinding implements Unbinder {
  private UserSharePromotionFragment fragment;

  /**
   * Held only so unbind can remove the click listener attached in the constructor.
   */
  private View shareRelationView;

  /**
   * Must run on the UI thread. source is the root view that holds every id looked up below. An id
   * missing from it, or a view of another type, stops binding with an exception rather than
   * leaving a null field.
   */
  @UiThread
  public UserSharePromotionFragment_ViewBinding(final UserSharePromotionFragment fragment, View
      source) {
    this.fragment = fragment;

    View view;
    fragment.UserShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_share_RecyclerView, "field 'UserShareRecyclerView'", RecyclerView.class);
    fragment.mFriendPromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.friend_promotion_RecyclerView, "field 'mFriendPromotionRecyclerView'", RecyclerView.class);
    fragment.mMorePromotionRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_promotion_RecyclerView, "field 'mMorePromotionRecyclerView'", RecyclerView.class);
    fragment.mShareProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_product_RecyclerView, "field 'mShareProductRecyclerView'", RecyclerView.class);
    fragment.share_image = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'share_image'", CircleImageView.class);
    fragment.share_name_tv = Utils.findRequiredViewAsType(source, R.id.share_name_tv, "field 'share_name_tv'", TextView.class);
    fragment.mShareMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.share_MultipleStatusView, "field 'mShareMultipleStatusView'", MultipleStatusView.class);
    fragment.mUserShareMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.user_share_MultipleStatusView, "field 'mUserShareMultipleStatusView'", MultipleStatusView.class);
    fragment.user_is_share_tv = Utils.findRequiredViewAsType(source, R.id.user_is_share_tv, "field 'user_is_share_tv'", TextView.class);
    fragment.more_view = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'more_view'", LinearLayout.class);
    fragment.user_day = Utils.findRequiredViewAsType(source, R.id.user_day, "field 'user_day'", TextView.class);
    fragment.other_day = Utils.findRequiredViewAsType(source, R.id.other_day, "field 'other_day'", TextView.class);
    fragment.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    fragment.promotion_day_tv = Utils.findRequiredViewAsType(source, R.id.promotion_day_tv, "field 'promotion_day_tv'", TextView.class);
    fragment.share_user_number = Utils.findRequiredViewAsType(source, R.id.share_user_number, "field 'share_user_number'", LinearLayout.class);
    fragment.share_more_promotion_tv = Utils.findRequiredViewAsType(source, R.id.share_more_promotion_tv, "field 'share_more_promotion_tv'", TextView.class);
    // share_relation_tv is not stored on the fragment; it is looked up here only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.share_relation_tv, "method 'onClick'");
    shareRelationView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // reaches fragment.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling this.fragment first makes a repeated call throw instead of clearing
    // an already released fragment twice.
    UserSharePromotionFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.UserShareRecyclerView = null;
    fragment.mFriendPromotionRecyclerView = null;
    fragment.mMorePromotionRecyclerView = null;
    fragment.mShareProductRecyclerView = null;
    fragment.share_image = null;
    fragment.share_name_tv = null;
    fragment.mShareMultipleStatusView = null;
    fragment.mUserShareMultipleStatusView = null;
    fragment.user_is_share_tv = null;
    fragment.more_view = null;
    fragment.user_day = null;
    fragment.other_day = null;
    fragment.mNestedScrollView = null;
    fragment.promotion_day_tv = null;
    fragment.share_user_number = null;
    fragment.share_more_promotion_tv = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the fragment.
    shareRelationView.setOnClickListener(null);
    shareRelationView = null;
  }
}
