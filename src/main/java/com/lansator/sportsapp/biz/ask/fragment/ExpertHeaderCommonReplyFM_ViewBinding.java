/*
 * ButterKnife binding for ExpertHeaderCommonReplyFM. The constructor assigns the required pager
 * and indicator fields by id, and unbind nulls them again; no click handlers are bound.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleIndicator;

public class ExpertHeaderCommonReplyFM_ViewBinding implements Unbinder {
  private ExpertHeaderCommonReplyFM target;

  @UiThread
  public ExpertHeaderCommonReplyFM_ViewBinding(ExpertHeaderCommonReplyFM target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHeaderCommonReplyFM target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
