/*
 * Sets and clears the two bound views of BasePtrRecycViewActivity. The constructor finds the pull
 * list and the root frame by id in the source view and fails if either is missing or has the wrong
 * type, and unbind sets them back to null. The single-argument form uses the activity window's
 * decor view as the source.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrRecycView;

public class BasePtrRecycViewActivity_ViewBinding implements Unbinder {
  private BasePtrRecycViewActivity target;

  @UiThread
  public BasePtrRecycViewActivity_ViewBinding(BasePtrRecycViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePtrRecycViewActivity_ViewBinding(BasePtrRecycViewActivity target, View source) {
    this.target = target;

    target.MyPtrRecycView = Utils.findRequiredViewAsType(source, R.id.MyPtrRecycView, "field 'MyPtrRecycView'", MyPtrRecycView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePtrRecycViewActivity target = this.target;
    // Guards against unbinding twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyPtrRecycView = null;
    target.flRoot = null;
  }
}
