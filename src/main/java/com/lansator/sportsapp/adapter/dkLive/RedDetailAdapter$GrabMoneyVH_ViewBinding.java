/*
 * Fills the three view fields of a grab-money holder from its item view, then clears them on
 * unbind. Each lookup is required and casts to the declared widget type. unbind clears its target
 * first, so a repeated call throws.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedDetailAdapter$GrabMoneyVH_ViewBinding implements Unbinder {
  private RedDetailAdapter.GrabMoneyVH target;

  @UiThread
  public RedDetailAdapter$GrabMoneyVH_ViewBinding(RedDetailAdapter.GrabMoneyVH target,
      View source) {
    this.target = target;

    // A missing id or a wrong widget class fails here at construction, so the holder never runs
    // with a null view.
    target.grabMoneyTv = Utils.findRequiredViewAsType(source, R.id.grab_money_tv, "field 'grabMoneyTv'", TextView.class);
    target.lookRedPackageTv = Utils.findRequiredViewAsType(source, R.id.look_red_package_tv, "field 'lookRedPackageTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDetailAdapter.GrabMoneyVH target = this.target;
    // The target was set to null by an earlier unbind, so this guard makes a second teardown an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grabMoneyTv = null;
    target.lookRedPackageTv = null;
    target.logoIv = null;
  }
}
