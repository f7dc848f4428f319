/*
 * Connects the three view fields of a LimitHolder to the views with matching ids under a root
 * view, and sets them back to null in unbind. The constructor must run before unbind. A second
 * call to unbind throws IllegalStateException because target is already null by then.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomeLimitItemDelegate$LimitHolder_ViewBinding implements Unbinder {
  private HomeLimitItemDelegate.LimitHolder target;

  @UiThread
  public HomeLimitItemDelegate$LimitHolder_ViewBinding(HomeLimitItemDelegate.LimitHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view is not of the named
    // class. The quoted field name is used in that failure message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", LooperPageRecyclerView.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLimitItemDelegate.LimitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is detected by the null check above.
    this.target = null;

    target.mTitleTv = null;
    target.mListRv = null;
    target.mCircleIndicator = null;
  }
}
