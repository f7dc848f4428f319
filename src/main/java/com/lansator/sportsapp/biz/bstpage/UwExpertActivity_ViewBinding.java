/*
 * Wires the activity's fields to their views by id and routes clicks on the back image to the
 * activity's onClick through a debouncing listener. unbind clears everything again.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class UwExpertActivity_ViewBinding implements Unbinder {
  private UwExpertActivity target;

  private View leftImgView;

  @UiThread
  public UwExpertActivity_ViewBinding(UwExpertActivity target) {
    // With no view given, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UwExpertActivity_ViewBinding(final UwExpertActivity target, View source) {
    this.target = target;

    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.LeftImg_Abstract, "method 'onClick'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UwExpertActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.tabIndicator = null;
    target.contentVp = null;

    // The listener is detached from the kept view reference so the view no longer calls into the
    // activity.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
