/*
 * Binds the views of one reward task cell to a UserRewardItemDelegate.TaskHolder and releases them
 * again. The constructor looks up each required view in source by id, casts it, and stores it in
 * the holder's fields. It also attaches a click listener to the icon that forwards to the holder's
 * onClick. unbind clears those fields and the listener, and it may run only once per binding,
 * because a second call finds target null and throws.
 */
package com.lansator.bst.biz.user.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserRewardItemDelegate$TaskHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private UserRewardItemDelegate.TaskHolder target;

  /**
   * A separate reference to the icon, because unbind nulls the holder's mIconIv before it detaches
   * the click listener.
   */
  private View iconView;

  @UiThread
  public UserRewardItemDelegate$TaskHolder_ViewBinding(final UserRewardItemDelegate.TaskHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLeftProgressView = Utils.findRequiredView(source, R.id.left_progress_view, "field 'mLeftProgressView'");
    target.mRightProgressView = Utils.findRequiredView(source, R.id.right_progress_view, "field 'mRightProgressView'");
    // Fetched untyped first because the same view serves both the field and the click listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'mIconIv' and method 'onClick'");
    target.mIconIv = Utils.castView(view, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    iconView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so the holder's
    // onClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGetTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'mGetTv'", TextView.class);
    target.mRewardValueTv = Utils.findRequiredViewAsType(source, R.id.reward_value_tv, "field 'mRewardValueTv'", TextView.class);
    target.mRewardNameTv = Utils.findRequiredViewAsType(source, R.id.reward_name_tv, "field 'mRewardNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRewardItemDelegate.TaskHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a holder that may
    // already have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mLeftProgressView = null;
    target.mRightProgressView = null;
    target.mIconIv = null;
    target.mGetTv = null;
    target.mRewardValueTv = null;
    target.mRewardNameTv = null;

    iconView.setOnClickListener(null);
    iconView = null;
  }
}
