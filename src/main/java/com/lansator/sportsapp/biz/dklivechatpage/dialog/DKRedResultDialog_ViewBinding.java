/*
 * Connects DKRedResultDialog's fail text and record container to views in its layout and clears
 * them on unbind. The constructor throws if either id is missing or has the wrong type. unbind may
 * run only once, and a second call throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKRedResultDialog_ViewBinding implements Unbinder {
  private DKRedResultDialog target;

  @UiThread
  public DKRedResultDialog_ViewBinding(DKRedResultDialog target, View source) {
    this.target = target;

    target.mFailTv = Utils.findRequiredViewAsType(source, R.id.dk_red_packet_result_fail_tv, "field 'mFailTv'", TextView.class);
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.dk_red_packet_record_layout, "field 'mRecordLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKRedResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.mFailTv = null;
    target.mRecordLayout = null;
  }
}
