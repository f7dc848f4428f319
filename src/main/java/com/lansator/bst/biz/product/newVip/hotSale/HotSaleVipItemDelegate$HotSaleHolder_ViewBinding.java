/*
 * Fills the thirteen view fields of HotSaleVipItemDelegate.HotSaleHolder from one inflated row
 * view and clears them again on unbind. The holder's constructor starts this binding through
 * ButterKnife.bind, and the constructor's later setup code depends on these fields already being
 * set.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotSaleVipItemDelegate$HotSaleHolder_ViewBinding implements Unbinder {
  private HotSaleVipItemDelegate.HotSaleHolder target;

  @UiThread
  public HotSaleVipItemDelegate$HotSaleHolder_ViewBinding(HotSaleVipItemDelegate.HotSaleHolder target,
      View source) {
    this.target = target;

    // The indicator is looked up as a plain View, without the type check used for the other
    // fields.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mNewCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'mNewCountTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    target.mVipShareTv = Utils.findRequiredViewAsType(source, R.id.vip_share_tv, "field 'mVipShareTv'", TextView.class);
    target.mWinTrendLl = Utils.findRequiredViewAsType(source, R.id.win_trend_ll, "field 'mWinTrendLl'", LinearLayout.class);
    target.mRecordLl = Utils.findRequiredViewAsType(source, R.id.record_ll, "field 'mRecordLl'", LinearLayout.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
    target.mProductInfoTv = Utils.findRequiredViewAsType(source, R.id.product_info_tv, "field 'mProductInfoTv'", TextView.class);
    target.mExpertHeadIv = Utils.findRequiredViewAsType(source, R.id.expert_head_iv, "field 'mExpertHeadIv'", ImageView.class);
    target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
    target.mRebateTv = Utils.findRequiredViewAsType(source, R.id.rebate_tv, "field 'mRebateTv'", TextView.class);
    target.mNewPriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'mNewPriceTv'", TextView.class);
    target.mOldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'mOldPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSaleVipItemDelegate.HotSaleHolder target = this.target;
    // Clearing target first means unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the holder no longer refers to the row's views.
    target.mIndicatorView = null;
    target.mNewCountTv = null;
    target.mWinInfoTv = null;
    target.mVipShareTv = null;
    target.mWinTrendLl = null;
    target.mRecordLl = null;
    target.mProductNameTv = null;
    target.mProductInfoTv = null;
    target.mExpertHeadIv = null;
    target.mExpertDescTv = null;
    target.mRebateTv = null;
    target.mNewPriceTv = null;
    target.mOldPriceTv = null;
  }
}
