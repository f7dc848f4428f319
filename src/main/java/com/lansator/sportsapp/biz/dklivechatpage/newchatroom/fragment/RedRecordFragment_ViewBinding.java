/*
 * Fills RedRecordFragment's two annotated view fields by looking up their ids in the inflated
 * root, and unbind sets both back to null.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class RedRecordFragment_ViewBinding implements Unbinder {
  private RedRecordFragment target;

  @UiThread
  public RedRecordFragment_ViewBinding(RedRecordFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails right away here.
    target.mRedRecyclerview = Utils.findRequiredViewAsType(source, R.id.red_recyclerview, "field 'mRedRecyclerview'", RecyclerView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.red_record_statusview, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedRecordFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedRecyclerview = null;
    target.mMultipleStatusView = null;
  }
}
