/*
 * ButterKnife binding for BoleLiveFragment. The constructor assigns the three view fields and puts
 * one shared click listener on all of them, and unbind nulls the fields again.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Binds the three views of BoleLiveFragment by id and routes their clicks to onClick; every view is
 * required, so a layout without one fails at bind time.
 */
public class BoleLiveFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which turns any second unbind call into an exception.
   */
  private BoleLiveFragment target;

  @UiThread
  public BoleLiveFragment_ViewBinding(final BoleLiveFragment target, View source) {
    this.target = target;

    target.mDkTv = Utils.findRequiredViewAsType(source, R.id.bole_live_dk_tv, "field 'mDkTv'", TextView.class);
    target.mAskTv = Utils.findRequiredViewAsType(source, R.id.bole_live_ask_tv, "field 'mAskTv'", TextView.class);
    target.mTopMenuIv = Utils.findRequiredViewAsType(source, R.id.bole_live_top_menu_iv, "field 'mTopMenuIv'", ImageView.class);
    // One listener instance serves all three views; as a DebouncingOnClickListener it suppresses
    // repeated clicks in quick succession, and onClick tells the views apart by id.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.mDkTv.setOnClickListener(click);
    target.mAskTv.setOnClickListener(click);
    target.mTopMenuIv.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoleLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a later unbind fails the check above.
    this.target = null;

    target.mDkTv = null;
    target.mAskTv = null;
    target.mTopMenuIv = null;
  }
}
