/*
 * Connects each view field of EveryDayDiscountSubclassDelega.ViewHolder to the view with the
 * matching id inside the row's root view, and later clears those fields. The constructor does all
 * fifteen lookups at once through findRequiredViewAsType. That call fails fast if an id is absent
 * from the layout or if the view has a different type. unbind then nulls the same fifteen fields,
 * so the holder no longer references the row's views.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class EveryDayDiscountSubclassDelega$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and its null value afterwards is what
   * marks the bindings as cleared.
   */
  private EveryDayDiscountSubclassDelega.ViewHolder target;

  /**
   * Expects to run on the UI thread. source is the inflated row; it must contain every id below,
   * or construction throws before the holder can be used.
   */
  @UiThread
  public EveryDayDiscountSubclassDelega$ViewHolder_ViewBinding(
      EveryDayDiscountSubclassDelega.ViewHolder target, View source) {
    this.target = target;

    target.number_view_tv = Utils.findRequiredViewAsType(source, R.id.number_view_tv, "field 'number_view_tv'", TextView.class);
    target.vip_league_tv = Utils.findRequiredViewAsType(source, R.id.vip_league_tv, "field 'vip_league_tv'", TextView.class);
    target.subclass_tv = Utils.findRequiredViewAsType(source, R.id.subclass_tv, "field 'subclass_tv'", TextView.class);
    target.left_img = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'left_img'", ImageView.class);
    target.add_winning_view = Utils.findRequiredViewAsType(source, R.id.add_winning_view, "field 'add_winning_view'", LinearLayout.class);
    target.winning_layout = Utils.findRequiredViewAsType(source, R.id.winning_layout, "field 'winning_layout'", LinearLayout.class);
    target.vip_name = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vip_name'", TextView.class);
    target.vip_win_tv = Utils.findRequiredViewAsType(source, R.id.vip_win_tv, "field 'vip_win_tv'", TextView.class);
    target.vip_desc_tv = Utils.findRequiredViewAsType(source, R.id.vip_desc_tv, "field 'vip_desc_tv'", TextView.class);
    target.vip_head = Utils.findRequiredViewAsType(source, R.id.vip_head, "field 'vip_head'", CircleImageView.class);
    target.vip_content_view = Utils.findRequiredViewAsType(source, R.id.vip_content_view, "field 'vip_content_view'", RelativeLayout.class);
    target.vip_share_tv = Utils.findRequiredViewAsType(source, R.id.vip_share_tv, "field 'vip_share_tv'", TextView.class);
    // The field is price_viewl while the id is price_view. The quoted field name is used only in
    // the error message when the lookup fails.
    target.price_viewl = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_viewl'", LinearLayout.class);
    target.rebate_tv = Utils.findRequiredViewAsType(source, R.id.rebate_tv, "field 'rebate_tv'", TextView.class);
    target.new_price_tv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'new_price_tv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @CallSuper
  @Override
  public void unbind() {
    EveryDayDiscountSubclassDelega.ViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number_view_tv = null;
    target.vip_league_tv = null;
    target.subclass_tv = null;
    target.left_img = null;
    target.add_winning_view = null;
    target.winning_layout = null;
    target.vip_name = null;
    target.vip_win_tv = null;
    target.vip_desc_tv = null;
    target.vip_head = null;
    target.vip_content_view = null;
    target.vip_share_tv = null;
    target.price_viewl = null;
    target.rebate_tv = null;
    target.new_price_tv = null;
  }
}
