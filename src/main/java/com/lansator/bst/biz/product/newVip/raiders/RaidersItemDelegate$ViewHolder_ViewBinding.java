/*
 * Fills each view field of a RaidersItemDelegate.ViewHolder with the view of one product cell,
 * found by id, and releases them on unbind. It runs from the holder's constructor through
 * ButterKnife.bind, before the holder reads is_buy_tv's text.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RaidersItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private RaidersItemDelegate.ViewHolder target;

  @UiThread
  public RaidersItemDelegate$ViewHolder_ViewBinding(RaidersItemDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.ori_price = Utils.findRequiredViewAsType(source, R.id.ori_price, "field 'ori_price'", TextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.product_desc = Utils.findRequiredViewAsType(source, R.id.product_desc, "field 'product_desc'", TextView.class);
    // The holder reads this view's starting text right after binding and keeps it as
    // default_buy_text.
    target.is_buy_tv = Utils.findRequiredViewAsType(source, R.id.is_buy_tv, "field 'is_buy_tv'", TextView.class);
    target.raiders_layout_view = Utils.findRequiredViewAsType(source, R.id.raiders_layout_view, "field 'raiders_layout_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaidersItemDelegate.ViewHolder target = this.target;
    // unbind works only once; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.price_tv = null;
    target.ori_price = null;
    target.product_name = null;
    target.product_desc = null;
    target.is_buy_tv = null;
    target.raiders_layout_view = null;
  }
}
