/*
 * Connects a WelfareHolder to its item view. The constructor assigns the head, content and foot
 * text views into the holder's fields. It sends clicks on the join view, filtered by a debouncing
 * listener, to the holder's onViewClicked. unbind nulls those fields, removes the click listener
 * and clears the stored references.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewbieWelfareMyItemDelegate$WelfareHolder_ViewBinding implements Unbinder {
  private NewbieWelfareMyItemDelegate.WelfareHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View joinView;

  @UiThread
  public NewbieWelfareMyItemDelegate$WelfareHolder_ViewBinding(final NewbieWelfareMyItemDelegate.WelfareHolder target, View source) {
    this.target = target;

    View view;
    target.mHeadTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'mHeadTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mFootTv = Utils.findRequiredViewAsType(source, R.id.foot_tv, "field 'mFootTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "method 'onViewClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieWelfareMyItemDelegate.WelfareHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTv = null;
    target.mContentTv = null;
    target.mFootTv = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
