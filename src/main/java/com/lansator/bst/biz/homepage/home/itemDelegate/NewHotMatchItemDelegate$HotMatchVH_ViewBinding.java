/*
 * Binds the hot-match section holder's title icon, title bar, title text, match-count label,
 * looping inner list and circle indicator to their views in the inflated row, and nulls the six
 * fields again on unbind.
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

public class NewHotMatchItemDelegate$HotMatchVH_ViewBinding implements Unbinder {
  private NewHotMatchItemDelegate.HotMatchVH target;

  @UiThread
  public NewHotMatchItemDelegate$HotMatchVH_ViewBinding(NewHotMatchItemDelegate.HotMatchVH target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent from the layout or the view has
    // another class. The holder constructor uses these fields right after binding, so all of them
    // must resolve first.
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
    NewHotMatchItemDelegate.HotMatchVH target = this.target;
    // A repeated unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.titleRl = null;
    target.titleTv = null;
    target.totalMatchCountTv = null;
    target.recyclerView = null;
    target.circleIndicator = null;
  }
}
