/*
 * Finds the hot-match section's views by id and stores them in the holder's fields: the header row
 * with its icon and title, the total-count text, the looping pager list and its circle indicator.
 * Unbind clears all of them and releases the holder.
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

public class HotMatchItemDelegate$HotMatchVH_ViewBinding implements Unbinder {
  private HotMatchItemDelegate.HotMatchVH target;

  @UiThread
  public HotMatchItemDelegate$HotMatchVH_ViewBinding(HotMatchItemDelegate.HotMatchVH target,
      View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.total_match_count_tv, "field 'totalMatchCountTv'", TextView.class);
    // The pager and indicator are looked up as these widget types, so the layout must use those
    // classes or subclasses of them, or binding fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchItemDelegate.HotMatchVH target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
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
