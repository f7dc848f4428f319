/*
 * Assigns the tab strip, toolbar and pager of UserGroupActivity from the view tree, and clears
 * them again in unbind.
 */
package com.lansator.bst.biz.user.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class UserGroupActivity_ViewBinding implements Unbinder {
  private UserGroupActivity target;

  @UiThread
  public UserGroupActivity_ViewBinding(UserGroupActivity target) {
    // Without an explicit view, the lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupActivity_ViewBinding(UserGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the message names the field.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGroupActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
