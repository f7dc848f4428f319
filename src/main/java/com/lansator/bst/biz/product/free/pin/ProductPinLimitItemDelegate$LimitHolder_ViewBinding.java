/*
 * Wires a LimitHolder to its limited-time row layout with ButterKnife. The constructor finds each
 * required child by id and casts it into the holder's fields, including the countdown view and the
 * time container. It also sends clicks on the price text and on the whole row to the holder's
 * onClick. The two click targets are kept so that unbind can remove their listeners, and unbind
 * may run only once.
 */
package com.lansator.bst.biz.product.free.pin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bstapplib.R;

public class ProductPinLimitItemDelegate$LimitHolder_ViewBinding implements Unbinder {
  private ProductPinLimitItemDelegate.LimitHolder target;

  private View priceTvView;

  private View itemLlView;

  @UiThread
  public ProductPinLimitItemDelegate$LimitHolder_ViewBinding(
      final ProductPinLimitItemDelegate.LimitHolder target, View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", AnalysisCountDownView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    // The price text is both a field and a click target, so it is fetched once as a View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'mPriceTv' and method 'onClick'");
    target.mPriceTv = Utils.castView(view, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    priceTvView = view;
    // The click is debounced, so a fast double tap on the price starts the buy flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    // The row container has no field in the holder; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPinLimitItemDelegate.LimitHolder target = this.target;
    // Clearing target first makes a repeated unbind fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mCountDownView = null;
    target.mTimeLl = null;
    target.mOriPriceTv = null;
    target.mPriceTv = null;
    target.mBuyTv = null;

    priceTvView.setOnClickListener(null);
    priceTvView = null;
    itemLlView.setOnClickListener(null);
    itemLlView = null;
  }
}
