/*
 * Binds the four view fields of ProductFreeActivity by id and clears them again on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails when the id is missing or the view
 * has a different type.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class ProductFreeActivity_ViewBinding implements Unbinder {
  private ProductFreeActivity target;

  @UiThread
  public ProductFreeActivity_ViewBinding(ProductFreeActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFreeActivity_ViewBinding(ProductFreeActivity target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFreeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
    target.mContainerFl = null;
  }
}
