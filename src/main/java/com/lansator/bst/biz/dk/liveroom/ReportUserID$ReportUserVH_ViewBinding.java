/*
 * Binds the report_content_tv view of a ReportUserVH's item view to its reportContentTv field when
 * constructed, and clears that field on unbind. The lookup throws if the view is missing or has
 * another type.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ReportUserID$ReportUserVH_ViewBinding implements Unbinder {
  private ReportUserID.ReportUserVH target;

  @UiThread
  public ReportUserID$ReportUserVH_ViewBinding(ReportUserID.ReportUserVH target, View source) {
    this.target = target;

    target.reportContentTv = Utils.findRequiredViewAsType(source, R.id.report_content_tv, "field 'reportContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserID.ReportUserVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any later unbind with
    // IllegalStateException.
    this.target = null;

    target.reportContentTv = null;
  }
}
