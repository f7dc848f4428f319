/*
 * Connects a QuickWinListItemDelegate.GroupHolder to its row view. The constructor looks each
 * required view up by id, assigns it to the holder's fields, and routes clicks on the left button,
 * the price button and the row container to the holder's onClick. unbind undoes this by clearing
 * the holder's fields and the three click listeners, and it works once per binding.
 */
package com.lansator.bst.biz.user.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuickWinListItemDelegate$GroupHolder_ViewBinding implements Unbinder {
  private QuickWinListItemDelegate.GroupHolder target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131429566;

  private View view2131429781;

  private View view2131430916;

  @UiThread
  public QuickWinListItemDelegate$GroupHolder_ViewBinding(final QuickWinListItemDelegate.GroupHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, and the message names the
    // field.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mGoldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'mGoldIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNear7Tv = Utils.findRequiredViewAsType(source, R.id.near_7_tv, "field 'mNear7Tv'", TextView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'mLeftTv' and method 'onClick'");
    target.mLeftTv = Utils.castView(view, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    view2131429781 = view;
    // A debouncing listener ignores a click that arrives right after another, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'mPriceTv' and method 'onClick'");
    target.mPriceTv = Utils.castView(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view2131430916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row container has no field on the holder; it is looked up only to attach the click
    // listener.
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
    QuickWinListItemDelegate.GroupHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mGoldIv = null;
    target.mTitleTv = null;
    target.mNear7Tv = null;
    target.mWinRateTv = null;
    target.mDescTv = null;
    target.mLeftTv = null;
    target.mPriceTv = null;

    view2131429781.setOnClickListener(null);
    view2131429781 = null;
    view2131430916.setOnClickListener(null);
    view2131430916 = null;
    view2131429566.setOnClickListener(null);
    view2131429566 = null;
  }
}
