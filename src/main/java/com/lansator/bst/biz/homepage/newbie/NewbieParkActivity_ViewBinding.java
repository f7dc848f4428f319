/*
 * Binds the three view fields of NewbieParkActivity to views found by id. If a view is missing or
 * has another type, binding fails with an error that names the field. unbind clears the fields
 * again, and it can run only once.
 */
package com.lansator.bst.biz.homepage.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class NewbieParkActivity_ViewBinding implements Unbinder {
  private NewbieParkActivity target;

  @UiThread
  public NewbieParkActivity_ViewBinding(NewbieParkActivity target) {
    // With no source view given, the search runs over the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieParkActivity_ViewBinding(NewbieParkActivity target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieParkActivity target = this.target;
    // A second unbind is rejected, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
