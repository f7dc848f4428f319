/*
 * Binds the six TextViews of a DataActuaryOpenVH row by looking each up by id in the row's root
 * view, and releases them on unbind. Construction must come before unbind, and unbind works only
 * once per binding.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenAdapter$DataActuaryOpenVH_ViewBinding implements Unbinder {
  private DataActuaryOpenAdapter.DataActuaryOpenVH target;

  @UiThread
  public DataActuaryOpenAdapter$DataActuaryOpenVH_ViewBinding(DataActuaryOpenAdapter.DataActuaryOpenVH target,
      View source) {
    this.target = target;

    target.openNameTv = Utils.findRequiredViewAsType(source, R.id.open_name_tv, "field 'openNameTv'", TextView.class);
    target.openDescTv = Utils.findRequiredViewAsType(source, R.id.open_desc_tv, "field 'openDescTv'", TextView.class);
    target.openDayTv = Utils.findRequiredViewAsType(source, R.id.open_day_tv, "field 'openDayTv'", TextView.class);
    target.openBuyTv = Utils.findRequiredViewAsType(source, R.id.open_buy_tv, "field 'openBuyTv'", TextView.class);
    target.openPriceTv = Utils.findRequiredViewAsType(source, R.id.open_price_tv, "field 'openPriceTv'", TextView.class);
    // Field and id names differ here: recommendTv takes the view whose id is is_recommend_tv.
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.is_recommend_tv, "field 'recommendTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataActuaryOpenAdapter.DataActuaryOpenVH target = this.target;
    // Clearing this.target before the fields means a second unbind throws instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openNameTv = null;
    target.openDescTv = null;
    target.openDayTv = null;
    target.openBuyTv = null;
    target.openPriceTv = null;
    target.recommendTv = null;
  }
}
