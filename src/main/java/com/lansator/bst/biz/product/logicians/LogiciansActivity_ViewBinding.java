/*
 * Connects LogiciansActivity to its layout through ButterKnife. The constructors look up the tab
 * strip, pager and more button and store them in the activity's fields. They also route clicks on
 * the more and back views to the activity's onClick, and unbind reverses all of this.
 */
package com.lansator.bst.biz.product.logicians;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class LogiciansActivity_ViewBinding implements Unbinder {
  private LogiciansActivity target;

  private View moreView;

  private View backView;

  @UiThread
  public LogiciansActivity_ViewBinding(LogiciansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogiciansActivity_ViewBinding(final LogiciansActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.more_view, "field 'more_view' and method 'onClick'");
    target.more_view = Utils.castView(view, R.id.more_view, "field 'more_view'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogiciansActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.more_view = null;
    target.view_pager = null;

    // The click views are kept in fields only so their listeners can be removed here, which drops
    // the listeners' references to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
