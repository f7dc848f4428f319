/*
 * Connects the fields of BaseBstListFM.HeadViewHolder to the views of a header layout and later
 * lets go of them. The constructor looks up each id under the given root view and stores the typed
 * view in the holder. unbind clears the same fields, so it must come after construction and can
 * run only once per instance.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BaseBstListFM$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private BaseBstListFM.HeadViewHolder target;

  @UiThread
  public BaseBstListFM$HeadViewHolder_ViewBinding(BaseBstListFM.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // has another type, so the header layout must contain all ten ids.
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
    target.ivFl = Utils.findRequiredViewAsType(source, R.id.iv_fl, "field 'ivFl'", ImageView.class);
    target.liLayoutFl = Utils.findRequiredViewAsType(source, R.id.li_layout_fl, "field 'liLayoutFl'", LinearLayout.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.ivPx = Utils.findRequiredViewAsType(source, R.id.iv_px, "field 'ivPx'", ImageView.class);
    target.liLayoutPx = Utils.findRequiredViewAsType(source, R.id.li_layout_px, "field 'liLayoutPx'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.liDescListLayout = Utils.findRequiredViewAsType(source, R.id.li_desc_list_layout, "field 'liDescListLayout'", LinearLayout.class);
    target.liExchangeLayout = Utils.findRequiredViewAsType(source, R.id.li_exchange_layout, "field 'liExchangeLayout'", LinearLayout.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBstListFM.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call fails the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.tvFl = null;
    target.ivFl = null;
    target.liLayoutFl = null;
    target.tvPx = null;
    target.ivPx = null;
    target.liLayoutPx = null;
    target.llOrder = null;
    target.liDescListLayout = null;
    target.liExchangeLayout = null;
    target.tvExchange = null;
  }
}
