/*
 * Binds AtlasPagerActivity's viewPager field to the view with id R.id.viewPager, and clears that
 * field again on unbind.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ExternalViewPager;

public class AtlasPagerActivity_ViewBinding implements Unbinder {
  private AtlasPagerActivity target;

  @UiThread
  public AtlasPagerActivity_ViewBinding(AtlasPagerActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtlasPagerActivity_ViewBinding(AtlasPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, naming the field
    // in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ExternalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtlasPagerActivity target = this.target;
    // A second unbind throws, because the target reference is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
