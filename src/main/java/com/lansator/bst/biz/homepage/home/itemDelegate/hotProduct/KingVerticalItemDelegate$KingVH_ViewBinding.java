/*
 * Connects the eight view fields of KingVerticalItemDelegate.KingVH to their views in the item
 * layout, and disconnects them again. The constructor looks each one up by id in source and
 * assigns it to the holder. unbind nulls them all and forgets the holder, and a second call fails.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class KingVerticalItemDelegate$KingVH_ViewBinding implements Unbinder {
  private KingVerticalItemDelegate.KingVH target;

  @UiThread
  public KingVerticalItemDelegate$KingVH_ViewBinding(KingVerticalItemDelegate.KingVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class. The quoted field name identifies the field in that error.
    target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.goodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'goodAtTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KingVerticalItemDelegate.KingVH target = this.target;
    // The binding is single use: after one unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.winCountTv = null;
    target.winRateTv = null;
    target.imgIv = null;
    target.nameTv = null;
    target.goodAtTv = null;
    target.newTv = null;
    target.newLayout = null;
    target.priceTv = null;
  }
}
