/*
 * Binds the six view fields of HotMatchViewBinder.HotMatchVH: the header row with its icon, name
 * and match count, plus the looping match pager and its dot indicator. unbind clears them all
 * again. HotMatchVH's constructor configures recyclerView and circleIndicator right after
 * ButterKnife.bind returns, so every lookup here must succeed before that setup runs.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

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

public class HotMatchViewBinder$HotMatchVH_ViewBinding implements Unbinder {
  private HotMatchViewBinder.HotMatchVH target;

  @UiThread
  public HotMatchViewBinder$HotMatchVH_ViewBinding(HotMatchViewBinder.HotMatchVH target,
      View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.total_match_count_tv, "field 'totalMatchCountTv'", TextView.class);
    // The pager and the indicator are looked up as the app's own widget classes, so a plain
    // RecyclerView under these ids would fail the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotMatchViewBinder.HotMatchVH target = this.target;
    // A repeated unbind throws, because the first call set target to null.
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
