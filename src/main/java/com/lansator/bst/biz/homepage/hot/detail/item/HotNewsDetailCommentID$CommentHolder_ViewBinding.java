/*
 * Binds the views of a comment row's holder. Each required child view is looked up by id in the
 * source view and stored in the holder's fields. Clicks on the praise text and on the item
 * container go through debouncing listeners to the holder's onClick. Those two views are kept in
 * fields so unbind can detach their listeners. The constructor fills the bindings, and unbind
 * clears them; unbind may run only once.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HotNewsDetailCommentID$CommentHolder_ViewBinding implements Unbinder {
  private HotNewsDetailCommentID.CommentHolder target;

  /**
   * Praise view, kept so unbind can remove its click listener.
   */
  private View view2131430895;

  /**
   * Item container view, kept for the same reason as the praise view.
   */
  private View view2131429566;

  @UiThread
  public HotNewsDetailCommentID$CommentHolder_ViewBinding(final HotNewsDetailCommentID.CommentHolder target,
      View source) {
    this.target = target;

    View view;
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    target.mReplyCountTv = Utils.findRequiredViewAsType(source, R.id.reply_count_tv, "field 'mReplyCountTv'", TextView.class);
    // findRequiredView throws when the id is absent from source, so the inflated layout must
    // contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.praise_tv, "field 'mPraiseTv' and method 'onClick'");
    target.mPraiseTv = Utils.castView(view, R.id.praise_tv, "field 'mPraiseTv'", TextView.class);
    view2131430895 = view;
    // A debounced listener drops rapid repeat clicks, so a double tap calls the holder's onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReplyUserTv = Utils.findRequiredViewAsType(source, R.id.reply_user_tv, "field 'mReplyUserTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    view2131429566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsDetailCommentID.CommentHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mMessageTv = null;
    target.mReplyCountTv = null;
    target.mPraiseTv = null;
    target.mReplyUserTv = null;

    // Removing the listeners drops the anonymous classes' references to the old holder.
    view2131430895.setOnClickListener(null);
    view2131430895 = null;
    view2131429566.setOnClickListener(null);
    view2131429566 = null;
  }
}
