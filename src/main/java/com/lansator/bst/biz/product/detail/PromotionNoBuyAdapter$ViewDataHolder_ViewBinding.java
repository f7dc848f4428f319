/*
 * Binds the state icon, matchup text and info text of PromotionNoBuyAdapter.ViewDataHolder by id,
 * and nulls them on unbind. The three lookups fix which ids and view classes the
 * item_promotion_detail_no_buy layout must provide.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PromotionNoBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private PromotionNoBuyAdapter.ViewDataHolder target;

  @UiThread
  public PromotionNoBuyAdapter$ViewDataHolder_ViewBinding(PromotionNoBuyAdapter.ViewDataHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws on a missing id or wrong class, so binding fails at holder
    // creation.
    target.state_view = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'state_view'", ImageView.class);
    target.tv_matchvs = Utils.findRequiredViewAsType(source, R.id.tv_matchvs, "field 'tv_matchvs'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionNoBuyAdapter.ViewDataHolder target = this.target;
    // The binding can unbind only once; after that target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_view = null;
    target.tv_matchvs = null;
    target.tv_info = null;
  }
}
