/*
 * Connects the three option views in SelectMediaDialog's layout to its onViewClicked, and
 * disconnects them again on unbind. Each view is found by id and given a
 * DebouncingOnClickListener, so a burst of taps counts as one click. A view missing from the
 * layout makes findRequiredView throw.
 */
package com.lansator.bst.biz.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectMediaDialog_ViewBinding implements Unbinder {
  private SelectMediaDialog target;

  private View recordVideoView;
  private View photoView;
  private View cancelView;

  @UiThread
  public SelectMediaDialog_ViewBinding(final SelectMediaDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.record_video_tv, "method 'onViewClicked'");
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_tv, "method 'onViewClicked'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMediaDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops late clicks from reaching a dialog that is gone.
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
