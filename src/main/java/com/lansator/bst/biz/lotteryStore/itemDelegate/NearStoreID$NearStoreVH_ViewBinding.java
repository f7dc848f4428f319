/*
 * Binds the five view fields of the nearby store item holder to views in its layout. It nulls them
 * on unbind. The constructor throws if any id is missing or has another type. A second unbind
 * throws because the target is already cleared.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NearStoreID$NearStoreVH_ViewBinding implements Unbinder {
  /**
   * The target is kept only until unbind. Its null value marks the bindings as cleared.
   */
  private NearStoreID.NearStoreVH target;

  @UiThread
  public NearStoreID$NearStoreVH_ViewBinding(NearStoreID.NearStoreVH target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's error when this view cannot be found or cast.
    target.storeLogoIv = Utils.findRequiredViewAsType(source, R.id.store_logo_iv, "field 'storeLogoIv'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    target.businessTimeTv = Utils.findRequiredViewAsType(source, R.id.business_time_tv, "field 'businessTimeTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearStoreID.NearStoreVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so that repeated calls fail at the check above.
    this.target = null;

    target.storeLogoIv = null;
    target.storeNameTv = null;
    target.storeAddressTv = null;
    target.businessTimeTv = null;
    target.distanceTv = null;
  }
}
