/*
 * Fills the crazy guess row holder's fields from its inflated layout: the title text, icon and
 * bar, the looping pager, its circle indicator and the frame that sizes the pager. unbind clears
 * all six fields and may run only once. A missing id or a view of the wrong class makes the
 * constructor throw, naming the field.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class CrazyGuessViewBinder$CrazyGuessVH_ViewBinding implements Unbinder {
  private CrazyGuessViewBinder.CrazyGuessVH target;

  @UiThread
  public CrazyGuessViewBinder$CrazyGuessVH_ViewBinding(CrazyGuessViewBinder.CrazyGuessVH target,
      View source) {
    this.target = target;

    // The title bar's three views are bound first. The pager views follow, and any of the six
    // lookups may throw.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // The pager is found by its own id, so this layout's pager is distinct from the banner row's
    // pager id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.crazy_recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
    target.viewPagerFl = Utils.findRequiredViewAsType(source, R.id.view_pager_fl, "field 'viewPagerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazyGuessViewBinder.CrazyGuessVH target = this.target;
    // Once target is null, any further unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleIv = null;
    target.titleRl = null;
    target.recyclerView = null;
    target.circleIndicator = null;
    target.viewPagerFl = null;
  }
}
