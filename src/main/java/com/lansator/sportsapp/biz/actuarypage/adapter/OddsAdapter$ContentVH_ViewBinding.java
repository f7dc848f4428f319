/*
 * Binds the view fields of an OddsAdapter.ContentVH to the child views of one odds row and clears
 * them again later. The constructor looks up each view by resource id and assigns it straight into
 * the holder's fields. unbind first drops the stored holder reference and then nulls those same
 * fields, so it can run only once after construction.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsAdapter$ContentVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private OddsAdapter.ContentVH target;

  @UiThread
  public OddsAdapter$ContentVH_ViewBinding(OddsAdapter.ContentVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given field description if the id is missing
    // from source or the view is not a TextView. The row layout must therefore contain all eleven
    // ids.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.hpTitleTv = Utils.findRequiredViewAsType(source, R.id.hp_title_tv, "field 'hpTitleTv'", TextView.class);
    target.cpTitleTv = Utils.findRequiredViewAsType(source, R.id.cp_title_tv, "field 'cpTitleTv'", TextView.class);
    target.apTitleTv = Utils.findRequiredViewAsType(source, R.id.ap_title_tv, "field 'apTitleTv'", TextView.class);
    target.hpTv = Utils.findRequiredViewAsType(source, R.id.hp_tv, "field 'hpTv'", TextView.class);
    target.cpTv = Utils.findRequiredViewAsType(source, R.id.cp_tv, "field 'cpTv'", TextView.class);
    target.apTv = Utils.findRequiredViewAsType(source, R.id.ap_tv, "field 'apTv'", TextView.class);
    target.fhpTv = Utils.findRequiredViewAsType(source, R.id.fhp_tv, "field 'fhpTv'", TextView.class);
    target.fcpTv = Utils.findRequiredViewAsType(source, R.id.fcp_tv, "field 'fcpTv'", TextView.class);
    target.fapTv = Utils.findRequiredViewAsType(source, R.id.fap_tv, "field 'fapTv'", TextView.class);
    target.panTitleTv = Utils.findRequiredViewAsType(source, R.id.pan_title_tv, "field 'panTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsAdapter.ContentVH target = this.target;
    // A repeated unbind throws here rather than touching a holder whose fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.hpTitleTv = null;
    target.cpTitleTv = null;
    target.apTitleTv = null;
    target.hpTv = null;
    target.cpTv = null;
    target.apTv = null;
    target.fhpTv = null;
    target.fcpTv = null;
    target.fapTv = null;
    target.panTitleTv = null;
  }
}
