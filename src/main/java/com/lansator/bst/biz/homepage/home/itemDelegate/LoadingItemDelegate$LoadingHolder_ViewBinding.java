/*
 * Binds the loading row's four views (progress bar, status text, reminder label and reminder
 * container) by id onto the holder, and clears them on unbind. Lookups happen once in the
 * constructor; unbind can run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LoadingItemDelegate$LoadingHolder_ViewBinding implements Unbinder {
  private LoadingItemDelegate.LoadingHolder target;

  @UiThread
  public LoadingItemDelegate$LoadingHolder_ViewBinding(LoadingItemDelegate.LoadingHolder target,
      View source) {
    this.target = target;

    // Each view is required, so a missing id or a wrong view class throws here rather than leaving
    // a null field.
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTv'", TextView.class);
    target.mSetTv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'mSetTv'", TextView.class);
    target.mSetLl = Utils.findRequiredViewAsType(source, R.id.set_ll, "field 'mSetLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingItemDelegate.LoadingHolder target = this.target;
    // A null target marks the binding as already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the holder before clearing the holder's fields.
    this.target = null;

    target.mLoadingProgress = null;
    target.mLoadingTv = null;
    target.mSetTv = null;
    target.mSetLl = null;
  }
}
