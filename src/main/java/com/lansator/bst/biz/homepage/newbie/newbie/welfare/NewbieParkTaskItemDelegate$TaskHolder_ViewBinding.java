/*
 * Connects a TaskHolder to its item view. The constructor looks up the icon, title and description
 * views by id into the holder's fields. It routes clicks on the finish view through a debouncing
 * listener to the holder's onViewClicked. The binding keeps both the target and the clicked view,
 * so that unbind can null the holder's fields and detach the listener again.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewbieParkTaskItemDelegate$TaskHolder_ViewBinding implements Unbinder {
  private NewbieParkTaskItemDelegate.TaskHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View finishView;

  @UiThread
  public NewbieParkTaskItemDelegate$TaskHolder_ViewBinding(final NewbieParkTaskItemDelegate.TaskHolder target, View source) {
    this.target = target;

    View view;
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_tv, "method 'onViewClicked'");
    finishView = view;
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
    NewbieParkTaskItemDelegate.TaskHolder target = this.target;
    // The first unbind sets target to null, so a second call throws; callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
