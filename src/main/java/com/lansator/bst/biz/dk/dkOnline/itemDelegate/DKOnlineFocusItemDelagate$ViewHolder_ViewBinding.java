/*
 * Links the focus cell holder's title, match time, live-state icon and clickable container fields
 * to views looked up by id, and sets them back to null on unbind.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKOnlineFocusItemDelagate$ViewHolder_ViewBinding implements Unbinder {
  private DKOnlineFocusItemDelagate.ViewHolder target;

  @UiThread
  public DKOnlineFocusItemDelagate$ViewHolder_ViewBinding(
      DKOnlineFocusItemDelagate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the view is absent or has another type, so the
    // layout must provide all four ids.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.match_time_tv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'match_time_tv'", TextView.class);
    target.live_state_img = Utils.findRequiredViewAsType(source, R.id.live_state_img, "field 'live_state_img'", ImageView.class);
    target.focus_view = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'focus_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKOnlineFocusItemDelagate.ViewHolder target = this.target;
    // Nulling target before the fields makes any later unbind call fail with "Bindings already
    // cleared." instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.match_time_tv = null;
    target.live_state_img = null;
    target.focus_view = null;
  }
}
