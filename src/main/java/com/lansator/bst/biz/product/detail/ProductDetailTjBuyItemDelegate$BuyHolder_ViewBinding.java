/*
 * Binds and releases the nine views of a BuyHolder. The constructor looks up each view by id in
 * the inflated row and stores it on the holder, and unbind clears those fields again. Every lookup
 * is required, so a row layout that lacks any of these ids fails when the holder is built, and the
 * error names the quoted field.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductDetailTjBuyItemDelegate$BuyHolder_ViewBinding implements Unbinder {
  private ProductDetailTjBuyItemDelegate.BuyHolder target;

  @UiThread
  public ProductDetailTjBuyItemDelegate$BuyHolder_ViewBinding(
      ProductDetailTjBuyItemDelegate.BuyHolder target, View source) {
    this.target = target;

    target.mStartIv = Utils.findRequiredViewAsType(source, R.id.start_iv, "field 'mStartIv'", ImageView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mCartIv = Utils.findRequiredViewAsType(source, R.id.cart_iv, "field 'mCartIv'", ImageView.class);
    target.mBuyTipsTv = Utils.findRequiredViewAsType(source, R.id.buy_tips_tv, "field 'mBuyTipsTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mGetScoreTv = Utils.findRequiredViewAsType(source, R.id.get_score_tv, "field 'mGetScoreTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailTjBuyItemDelegate.BuyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call hits the
    // check above and throws instead of running again.
    this.target = null;

    target.mStartIv = null;
    target.mListRv = null;
    target.mCartIv = null;
    target.mBuyTipsTv = null;
    target.mPriceTv = null;
    target.mGetScoreTv = null;
    target.mVipPriceTv = null;
    target.mOriPriceTv = null;
    target.mBuyTv = null;
  }
}
