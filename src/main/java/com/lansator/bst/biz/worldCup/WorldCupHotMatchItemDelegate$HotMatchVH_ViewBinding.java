/*
 * Connects a HotMatchVH to the views inside its item layout: the constructor looks up six child
 * views by id and stores them in the holder's fields, and unbind clears those fields again. Each
 * lookup is required, so a layout missing one of the ids, or holding a view of another type there,
 * fails at construction with the quoted field name in the error.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class WorldCupHotMatchItemDelegate$HotMatchVH_ViewBinding implements Unbinder {
  private WorldCupHotMatchItemDelegate.HotMatchVH target;

  @UiThread
  public WorldCupHotMatchItemDelegate$HotMatchVH_ViewBinding(WorldCupHotMatchItemDelegate.HotMatchVH target,
      View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.total_match_count_tv, "field 'totalMatchCountTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupHotMatchItemDelegate.HotMatchVH target = this.target;
    // Binding and unbinding pair up one to one: a second unbind call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching a holder it no
    // longer owns.
    this.target = null;

    target.titleIv = null;
    target.titleRl = null;
    target.titleTv = null;
    target.totalMatchCountTv = null;
    target.recyclerView = null;
    target.circleIndicator = null;
  }
}
