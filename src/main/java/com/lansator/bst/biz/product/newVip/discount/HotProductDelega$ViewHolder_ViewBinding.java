/*
 * Connects each view field of HotProductDelega.ViewHolder to the view with the matching id in the
 * hot-product row, and clears them again on unbind. The constructor resolves all twenty-one fields
 * at once through findRequiredViewAsType. A layout that is missing any of these ids, or holds a
 * view of another type, therefore fails as soon as the holder is created. unbind nulls the same
 * twenty-one fields, so the holder no longer references the row's views.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HotProductDelega$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and its null value afterwards marks the
   * bindings as cleared.
   */
  private HotProductDelega.ViewHolder target;

  /**
   * Expects to run on the UI thread. source is the inflated row, which must hold every id below.
   */
  @UiThread
  public HotProductDelega$ViewHolder_ViewBinding(HotProductDelega.ViewHolder target,
      View source) {
    this.target = target;

    target.winning_layout = Utils.findRequiredViewAsType(source, R.id.winning_layout, "field 'winning_layout'", LinearLayout.class);
    target.add_winning_view = Utils.findRequiredViewAsType(source, R.id.add_winning_view, "field 'add_winning_view'", LinearLayout.class);
    // Several field names differ from their ids, such as mHotHead for hot_head and mNumber for
    // number_tv. The quoted names are the field names and appear only in error messages.
    target.mHotHead = Utils.findRequiredViewAsType(source, R.id.hot_head, "field 'mHotHead'", CircleImageView.class);
    target.mHotName = Utils.findRequiredViewAsType(source, R.id.hot_name, "field 'mHotName'", TextView.class);
    target.mNameDesc = Utils.findRequiredViewAsType(source, R.id.name_desc, "field 'mNameDesc'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumber'", TextView.class);
    target.mHotProductName = Utils.findRequiredViewAsType(source, R.id.hot_product_name, "field 'mHotProductName'", TextView.class);
    target.mProductDesc = Utils.findRequiredViewAsType(source, R.id.product_desc_tv, "field 'mProductDesc'", TextView.class);
    target.mWinTv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'mWinTv'", TextView.class);
    target.mWiningTv = Utils.findRequiredViewAsType(source, R.id.wining_tv, "field 'mWiningTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'mGoodAtTv'", TextView.class);
    target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    target.now_tv = Utils.findRequiredViewAsType(source, R.id.now_tv, "field 'now_tv'", TextView.class);
    target.ori_tv = Utils.findRequiredViewAsType(source, R.id.ori_tv, "field 'ori_tv'", TextView.class);
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
    target.tag2_tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2_tv'", TextView.class);
    target.tag_img = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
    target.tag2_img = Utils.findRequiredViewAsType(source, R.id.tag2_img, "field 'tag2_img'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @CallSuper
  @Override
  public void unbind() {
    HotProductDelega.ViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winning_layout = null;
    target.add_winning_view = null;
    target.mHotHead = null;
    target.mHotName = null;
    target.mNameDesc = null;
    target.mNumber = null;
    target.mHotProductName = null;
    target.mProductDesc = null;
    target.mWinTv = null;
    target.mWiningTv = null;
    target.mCountTv = null;
    target.share_tv = null;
    target.back_tv = null;
    target.mGoodAtTv = null;
    target.mBuyTv = null;
    target.now_tv = null;
    target.ori_tv = null;
    target.tag_tv = null;
    target.tag2_tv = null;
    target.tag_img = null;
    target.tag2_img = null;
  }
}
