/*
 * Links ProductFragment's bound fields and click handler to views in its layout, and unbind undoes
 * the links. The constructor looks up the pager, the status view and the tab strip by id, throwing
 * if a view is missing or has the wrong type. Clicks on the service icon pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks, and then call onViewClicked.
 */
package com.lansator.bst.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * The view is kept so that unbind can remove its click listener.
   */
  private View serviceView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mProductMultipleView = Utils.findRequiredViewAsType(source, R.id.product_multiple_view, "field 'mProductMultipleView'", MultipleStatusView.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.service_iv, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mProductMultipleView = null;
    target.mTabStrip = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
