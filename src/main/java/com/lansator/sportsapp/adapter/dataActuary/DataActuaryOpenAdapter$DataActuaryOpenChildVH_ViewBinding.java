/*
 * Binds the four TextViews of a DataActuaryOpenChildVH row by id lookup in its root view and nulls
 * them on unbind, which may be called only once per binding.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenAdapter$DataActuaryOpenChildVH_ViewBinding implements Unbinder {
  private DataActuaryOpenAdapter.DataActuaryOpenChildVH target;

  @UiThread
  public DataActuaryOpenAdapter$DataActuaryOpenChildVH_ViewBinding(DataActuaryOpenAdapter.DataActuaryOpenChildVH target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here, at construction, rather than later when
    // the row is filled.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.buyGroupTv = Utils.findRequiredViewAsType(source, R.id.buy_group_tv, "field 'buyGroupTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.newPriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'newPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataActuaryOpenAdapter.DataActuaryOpenChildVH target = this.target;
    // A second unbind finds the holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
    target.buyGroupTv = null;
    target.oldPriceTv = null;
    target.newPriceTv = null;
  }
}
