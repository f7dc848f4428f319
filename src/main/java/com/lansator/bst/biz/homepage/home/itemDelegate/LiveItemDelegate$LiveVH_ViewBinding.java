/*
 * Wires the six view fields of the live-section holder to views found by id under the holder's
 * root view, and later nulls them so the holder no longer refers to those views. The constructor
 * must run before any field is used, and unbind can be called only once per binding.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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

public class LiveItemDelegate$LiveVH_ViewBinding implements Unbinder {
  private LiveItemDelegate.LiveVH target;

  @UiThread
  public LiveItemDelegate$LiveVH_ViewBinding(LiveItemDelegate.LiveVH target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the constructor
    // throw instead of leaving the field null.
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
    LiveItemDelegate.LiveVH target = this.target;
    // The cleared target doubles as the "already unbound" marker, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first lets the binding object itself stop holding the holder.
    this.target = null;

    target.titleIv = null;
    target.titleRl = null;
    target.titleTv = null;
    target.totalMatchCountTv = null;
    target.recyclerView = null;
    target.circleIndicator = null;
  }
}
