/*
 * Binds RedPkgPoolFragment to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the fragment, and it wires the positive text and the
 * grab image to the fragment's onClick. unbind clears those fields and listeners, and it may run
 * only once per binding.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPkgPoolFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RedPkgPoolFragment target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View positiveTvView;

  private View grabRedPackageIvView;

  @UiThread
  public RedPkgPoolFragment_ViewBinding(final RedPkgPoolFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing or the view has another type, and
    // the message names the field.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootLl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.positive_tv, "field 'positiveTv' and method 'onClick'");
    target.positiveTv = Utils.castView(view, R.id.positive_tv, "field 'positiveTv'", TextView.class);
    positiveTvView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv' and method 'onClick'");
    target.grabRedPackageIv = Utils.castView(view, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
    grabRedPackageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.red_package_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.grabRedPackageFl = Utils.findRequiredViewAsType(source, R.id.grab_red_package_fl, "field 'grabRedPackageFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPkgPoolFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.positiveTv = null;
    target.weekTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.leftTv = null;
    target.progressBar = null;
    target.logList = null;
    target.grabRedPackageIv = null;
    target.countDownTv = null;
    target.recyclerView = null;
    target.grabRedPackageFl = null;

    // Detaching the listeners drops their reference to the fragment.
    positiveTvView.setOnClickListener(null);
    positiveTvView = null;
    grabRedPackageIvView.setOnClickListener(null);
    grabRedPackageIvView = null;
  }
}
