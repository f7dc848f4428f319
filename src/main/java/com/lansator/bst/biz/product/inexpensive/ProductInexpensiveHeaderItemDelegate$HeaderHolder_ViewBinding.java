/*
 * Binds HeaderHolder's annotated fields to views in the header layout and routes clicks on four
 * views to HeaderHolder.onClick. The constructor looks up each required view by id and fails if
 * one is missing or of the wrong type. It keeps the clickable views in its own fields. unbind
 * clears the holder's fields and detaches those listeners, and it may run only once.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class ProductInexpensiveHeaderItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  private ProductInexpensiveHeaderItemDelegate.HeaderHolder target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the holder's fields
   * are nulled.
   */
  private View tjRemindView;

  private View msgReceiveView;

  private View changeView;

  private View rechargeView;

  @UiThread
  public ProductInexpensiveHeaderItemDelegate$HeaderHolder_ViewBinding(
      final ProductInexpensiveHeaderItemDelegate.HeaderHolder target, View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWinRradeLl = Utils.findRequiredViewAsType(source, R.id.win_trade_ll, "field 'mWinRradeLl'", LinearLayout.class);
    target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tj_remind_iv, "field 'mTjRemindIv' and method 'onClick'");
    target.mTjRemindIv = Utils.castView(view, R.id.tj_remind_iv, "field 'mTjRemindIv'", ImageView.class);
    tjRemindView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and the holder's onClick
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_receive_iv, "field 'mMsgReceiveIv' and method 'onClick'");
    target.mMsgReceiveIv = Utils.castView(view, R.id.msg_receive_iv, "field 'mMsgReceiveIv'", ImageView.class);
    msgReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_iv, "field 'mChangeIv' and method 'onClick'");
    target.mChangeIv = Utils.castView(view, R.id.change_iv, "field 'mChangeIv'", ImageView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    // recharge_ll is looked up only for its click handler; no holder field refers to it, so
    // rechargeView is its only reference.
    view = Utils.findRequiredView(source, R.id.recharge_ll, "method 'onClick'");
    rechargeView = view;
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
    ProductInexpensiveHeaderItemDelegate.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mWinRradeLl = null;
    target.mWinTrendView = null;
    target.mWinRateTv = null;
    target.mDescTv = null;
    target.mTjRemindIv = null;
    target.mMsgReceiveIv = null;
    target.mChangeIv = null;
    target.mLeftTv = null;

    tjRemindView.setOnClickListener(null);
    tjRemindView = null;
    msgReceiveView.setOnClickListener(null);
    msgReceiveView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
