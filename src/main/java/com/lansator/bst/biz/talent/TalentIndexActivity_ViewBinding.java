/*
 * Fills TalentIndexActivity's three view fields from a root view and clears them in unbind. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.lansator.bst.biz.talent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class TalentIndexActivity_ViewBinding implements Unbinder {
  private TalentIndexActivity target;

  @UiThread
  public TalentIndexActivity_ViewBinding(TalentIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentIndexActivity_ViewBinding(TalentIndexActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the string names the field in that message.
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentIndexActivity target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.mToolBar = null;
    target.mContentVp = null;
  }
}
