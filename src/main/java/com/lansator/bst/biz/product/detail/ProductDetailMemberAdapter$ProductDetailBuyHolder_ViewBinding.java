/*
 * Fills the five view fields of ProductDetailMemberAdapter.ProductDetailBuyHolder by id from its
 * item view, with list_view typed as MyListView. unbind nulls the same fields again, and it throws
 * if called a second time. No listeners are set here; the adapter attaches them at bind time.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MyListView;

public class ProductDetailMemberAdapter$ProductDetailBuyHolder_ViewBinding implements Unbinder {
  private ProductDetailMemberAdapter.ProductDetailBuyHolder target;

  @UiThread
  public ProductDetailMemberAdapter$ProductDetailBuyHolder_ViewBinding(ProductDetailMemberAdapter.ProductDetailBuyHolder target,
      View source) {
    // Held only so unbind can clear the fields; a null target marks bindings already released.
    this.target = target;

    // Each id must exist in the inflated row with a matching class, or construction throws with
    // the quoted field name.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
    target.match_time_tv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'match_time_tv'", TextView.class);
    target.discount_price_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discount_price_tv'", TextView.class);
    target.save_price_tv = Utils.findRequiredViewAsType(source, R.id.save_price_tv, "field 'save_price_tv'", TextView.class);
    target.member_buy_tv = Utils.findRequiredViewAsType(source, R.id.member_buy_tv, "field 'member_buy_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailMemberAdapter.ProductDetailBuyHolder target = this.target;
    // The null check makes a repeat unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.match_time_tv = null;
    target.discount_price_tv = null;
    target.save_price_tv = null;
    target.member_buy_tv = null;
  }
}
