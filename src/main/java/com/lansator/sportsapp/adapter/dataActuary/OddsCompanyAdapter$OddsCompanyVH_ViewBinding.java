/*
 * Links the company-name TextView of an inflated row to the holder's companyNameTv field, and
 * clears that field again on unbind. findRequiredViewAsType throws during construction if the row
 * lacks a TextView with that id.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsCompanyAdapter$OddsCompanyVH_ViewBinding implements Unbinder {
  private OddsCompanyAdapter.OddsCompanyVH target;

  @UiThread
  public OddsCompanyAdapter$OddsCompanyVH_ViewBinding(OddsCompanyAdapter.OddsCompanyVH target,
      View source) {
    this.target = target;

    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsCompanyAdapter.OddsCompanyVH target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameTv = null;
  }
}
