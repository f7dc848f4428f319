/*
 * Binds sixteen views of the header row holder in PromotionDetailHeadAdapter by resource id, and
 * nulls all of them on unbind. The view classes asked for here must match the holder's field types
 * and the actual widgets in item_promotion_detail_head. Adding a field to the holder needs a
 * matching lookup here and a matching null in unbind.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PromotionDetailHeadAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private PromotionDetailHeadAdapter.ViewDataHolder target;

  @UiThread
  public PromotionDetailHeadAdapter$ViewDataHolder_ViewBinding(
      PromotionDetailHeadAdapter.ViewDataHolder target, View source) {
    this.target = target;

    // Each call throws if its id is missing or the view has the wrong class, so the header layout
    // must carry every one of these sixteen ids.
    target.pay_promotion_detail_view = Utils.findRequiredViewAsType(source, R.id.pay_promotion_detail_view, "field 'pay_promotion_detail_view'", LinearLayout.class);
    target.is_buy_view = Utils.findRequiredViewAsType(source, R.id.is_buy_view, "field 'is_buy_view'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.imag_set_msg = Utils.findRequiredViewAsType(source, R.id.imag_set_msg, "field 'imag_set_msg'", ImageView.class);
    target.set_img_line = Utils.findRequiredViewAsType(source, R.id.set_img_line, "field 'set_img_line'", ImageView.class);
    target.receive_msg_tv = Utils.findRequiredViewAsType(source, R.id.receive_msg_tv, "field 'receive_msg_tv'", TextView.class);
    // receiveTjGroup_tv is looked up as a LinearLayout, not a TextView, matching the holder
    // field's declared type.
    target.receiveTjGroup_tv = Utils.findRequiredViewAsType(source, R.id.receiveTjGroup_tv, "field 'receiveTjGroup_tv'", LinearLayout.class);
    target.set_msg_ll = Utils.findRequiredViewAsType(source, R.id.set_msg_ll, "field 'set_msg_ll'", LinearLayout.class);
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", TextView.class);
    target.li_bnt_notice_second = Utils.findRequiredViewAsType(source, R.id.li_bnt_notice_second, "field 'li_bnt_notice_second'", TextView.class);
    target.li_bnt_notice = Utils.findRequiredViewAsType(source, R.id.li_bnt_notice, "field 'li_bnt_notice'", TextView.class);
    target.last_profit_tv = Utils.findRequiredViewAsType(source, R.id.last_profit_tv, "field 'last_profit_tv'", TextView.class);
    target.this_profit = Utils.findRequiredViewAsType(source, R.id.this_profit, "field 'this_profit'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.detail_number_tv = Utils.findRequiredViewAsType(source, R.id.detail_number_tv, "field 'detail_number_tv'", TextView.class);
    target.remind_tv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remind_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailHeadAdapter.ViewDataHolder target = this.target;
    // The first unbind nulls target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no references to views from the old layout.
    target.pay_promotion_detail_view = null;
    target.is_buy_view = null;
    target.head_image = null;
    target.imag_set_msg = null;
    target.set_img_line = null;
    target.receive_msg_tv = null;
    target.receiveTjGroup_tv = null;
    target.set_msg_ll = null;
    target.add_tv = null;
    target.li_bnt_notice_second = null;
    target.li_bnt_notice = null;
    target.last_profit_tv = null;
    target.this_profit = null;
    target.desc_tv = null;
    target.detail_number_tv = null;
    target.remind_tv = null;
  }
}
