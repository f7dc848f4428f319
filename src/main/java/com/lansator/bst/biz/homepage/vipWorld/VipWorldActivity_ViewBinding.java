/*
 * Fills VipWorldActivity's three view fields from a view tree and clears them on unbind. The
 * single-argument constructor searches the activity window's decor view. Each lookup is required,
 * so a missing or mistyped view id fails during binding.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class VipWorldActivity_ViewBinding implements Unbinder {
  private VipWorldActivity target;

  @UiThread
  public VipWorldActivity_ViewBinding(VipWorldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipWorldActivity_ViewBinding(VipWorldActivity target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldActivity target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
