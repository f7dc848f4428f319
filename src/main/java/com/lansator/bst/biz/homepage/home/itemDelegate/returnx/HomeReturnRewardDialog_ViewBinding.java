/*
 * Connects HomeReturnRewardDialog's three view fields and its onViewClicked handler to the
 * inflated layout, and undoes both on unbind. The constructor looks up required views by id and
 * keeps the close and OK views, so unbind can detach their listeners later. Clicks go through
 * DebouncingOnClickListener, which drops a repeated click that arrives before the previous one has
 * been handled.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeReturnRewardDialog_ViewBinding implements Unbinder {
  private HomeReturnRewardDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View closeView;

  private View okView;

  @UiThread
  public HomeReturnRewardDialog_ViewBinding(final HomeReturnRewardDialog target, View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeView = view;
    // Routes the click to the dialog's handler; the handler tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeReturnRewardDialog target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mDescTv = null;
    target.mInfoTv = null;

    // Clearing the listeners drops the references they hold to the dialog, whose views may outlive
    // it.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
