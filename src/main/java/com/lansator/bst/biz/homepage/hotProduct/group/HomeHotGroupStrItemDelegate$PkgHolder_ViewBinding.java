/*
 * Finds every view of a strategy-row PkgHolder in the root view, assigns them to the holder's
 * fields, and sends taps on the buy text and the item layout to the holder's onClick. Any missing
 * id or wrong view type makes the constructor fail, so the layout must contain all twelve ids.
 * unbind clears the holder's fields and both click listeners, and it can run only once per
 * binding.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeHotGroupStrItemDelegate$PkgHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding was already released.
   */
  private HomeHotGroupStrItemDelegate.PkgHolder target;

  private View buyView;

  /**
   * Kept only so that unbind can detach the item layout's click listener.
   */
  private View itemView;

  @UiThread
  public HomeHotGroupStrItemDelegate$PkgHolder_ViewBinding(final HomeHotGroupStrItemDelegate.PkgHolder target,
      View source) {
    this.target = target;

    // One local view is used twice: first for the buy text, then for the item layout.
    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mBuyerTitleTv = Utils.findRequiredViewAsType(source, R.id.buyer_title_tv, "field 'mBuyerTitleTv'", TextView.class);
    target.mBuyerCountTv = Utils.findRequiredViewAsType(source, R.id.buyer_count_tv, "field 'mBuyerCountTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onClick'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyView = view;
    // The listener holds target, so a view that is never unbound keeps the holder reachable;
    // repeated fast taps are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same onClick serves the item layout; the holder branches on the view id.
    view = Utils.findRequiredView(source, R.id.item_ll, "field 'mItemLl' and method 'onClick'");
    target.mItemLl = Utils.castView(view, R.id.item_ll, "field 'mItemLl'", LinearLayout.class);
    itemView = view;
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
    HomeHotGroupStrItemDelegate.PkgHolder target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mWinInfoTv = null;
    target.mBuyerTitleTv = null;
    target.mBuyerCountTv = null;
    target.mDescTv = null;
    target.mPriceTv = null;
    target.mVipPriceTv = null;
    target.mCountTitleTv = null;
    target.mCountTv = null;
    target.mBuyTv = null;
    target.mItemLl = null;

    // Listeners are removed before the references are dropped; without this the views would keep
    // calling into the old holder.
    buyView.setOnClickListener(null);
    buyView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
