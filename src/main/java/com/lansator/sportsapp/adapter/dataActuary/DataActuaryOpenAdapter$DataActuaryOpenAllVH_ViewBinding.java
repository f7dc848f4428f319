/*
 * Wires the seven views of a DataActuaryOpenAllVH row to that holder's fields by looking each one
 * up by id in the row's root view, and clears them again on unbind. The constructor must run
 * before unbind, and unbind works only once, because it nulls the held holder and a second call
 * throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenAdapter$DataActuaryOpenAllVH_ViewBinding implements Unbinder {
  /**
   * Holds the row holder between binding and unbinding; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private DataActuaryOpenAdapter.DataActuaryOpenAllVH target;

  @UiThread
  public DataActuaryOpenAdapter$DataActuaryOpenAllVH_ViewBinding(DataActuaryOpenAdapter.DataActuaryOpenAllVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // type, and the quoted field name appears in that error.
    target.openNameTv = Utils.findRequiredViewAsType(source, R.id.open_name_tv, "field 'openNameTv'", TextView.class);
    target.openDescTv = Utils.findRequiredViewAsType(source, R.id.open_desc_tv, "field 'openDescTv'", TextView.class);
    target.isCheapestTv = Utils.findRequiredViewAsType(source, R.id.is_cheapest_tv, "field 'isCheapestTv'", TextView.class);
    target.openPriceTv = Utils.findRequiredViewAsType(source, R.id.open_price_tv, "field 'openPriceTv'", TextView.class);
    target.openPriceLl = Utils.findRequiredViewAsType(source, R.id.open_price_ll, "field 'openPriceLl'", LinearLayout.class);
    target.openBuyTv = Utils.findRequiredViewAsType(source, R.id.open_buy_tv, "field 'openBuyTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataActuaryOpenAdapter.DataActuaryOpenAllVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openNameTv = null;
    target.openDescTv = null;
    target.isCheapestTv = null;
    target.openPriceTv = null;
    target.openPriceLl = null;
    target.openBuyTv = null;
    target.logoIv = null;
  }
}
