/*
 * Finds each view of a PkgHolder row inside the given root view and stores it in the holder's
 * fields. It also routes taps on the buy text and on the whole item layout to the holder's one
 * onClick method. The constructor does every lookup at once and fails if a required id is missing
 * or has the wrong view type. unbind undoes this and may run only once; the binding keeps its own
 * references to the two clickable views so it can remove their listeners.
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

public class HomeHotGroupPkgItemDelegate$PkgHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is caught.
   */
  private HomeHotGroupPkgItemDelegate.PkgHolder target;

  /**
   * Kept only so that unbind can detach the buy view's click listener.
   */
  private View buyView;

  private View itemView;

  @UiThread
  public HomeHotGroupPkgItemDelegate$PkgHolder_ViewBinding(final HomeHotGroupPkgItemDelegate.PkgHolder target,
      View source) {
    this.target = target;

    // Reused for both clickable views: each found view becomes a holder field, is kept in this
    // binding, and gets a listener.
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
    // The debouncing listener ignores rapid repeat taps; it captures target, so it must be removed
    // in unbind or the view keeps the holder reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The item layout shares the same onClick as the buy view; the holder tells them apart by view
    // id.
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
    HomeHotGroupPkgItemDelegate.PkgHolder target = this.target;
    // Calling unbind a second time fails here instead of clearing fields that are already null.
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

    // Removing the listeners cuts the link from the views back to the holder captured in the
    // anonymous listeners.
    buyView.setOnClickListener(null);
    buyView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
