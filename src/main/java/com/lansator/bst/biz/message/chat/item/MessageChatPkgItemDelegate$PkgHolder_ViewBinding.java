/*
 * Connects PkgHolder's views and click handler to the inflated row, and undoes this in unbind. The
 * constructor looks up each required view by id and fails immediately if one is missing. It routes
 * clicks on pkg_ll through a debouncing listener to onViewClick.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageChatPkgItemDelegate$PkgHolder_ViewBinding implements Unbinder {
  private MessageChatPkgItemDelegate.PkgHolder target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View pkgLayout;

  @UiThread
  public MessageChatPkgItemDelegate$PkgHolder_ViewBinding(MessageChatPkgItemDelegate.PkgHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // pkg_ll is not stored on the holder; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.pkg_ll, "method 'onViewClick'");
    pkgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageChatPkgItemDelegate.PkgHolder target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mNear7Tv = null;
    target.mWinRateTv = null;
    target.mPriceTv = null;
    target.mDescTv = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    pkgLayout.setOnClickListener(null);
    pkgLayout = null;
  }
}
