/*
 * Wires DkRedPacketManager's views. The constructor looks up the four display views and the label
 * image by id, and fails if any is missing or has the wrong type. It attaches a debounced click
 * listener that forwards to the manager's onClick. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkRedPacketManager_ViewBinding implements Unbinder {
  private DkRedPacketManager target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View labelView;

  @UiThread
  public DkRedPacketManager_ViewBinding(final DkRedPacketManager target, View source) {
    this.target = target;

    View view;
    target.mGrabTv = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_grab_tv, "field 'mGrabTv'", TextView.class);
    target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_people_tv, "field 'mPeopleTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mCountLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_red_packet_count_layout, "field 'mCountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_red_packet_label_iv, "field 'mLabelIv' and method 'onClick'");
    target.mLabelIv = Utils.castView(view, R.id.dk_live_red_packet_label_iv, "field 'mLabelIv'", ImageView.class);
    labelView = view;
    // The debouncing listener lets quick repeat taps trigger at most one rules dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DkRedPacketManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.mGrabTv = null;
    target.mPeopleTv = null;
    target.mMoneyTv = null;
    target.mCountLayout = null;
    target.mLabelIv = null;

    labelView.setOnClickListener(null);
    labelView = null;
  }
}
