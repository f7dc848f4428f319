/*
 * Binds the seventeen view fields of a GuessHeaderVH to the views inside an inflated row, and
 * later clears them. The constructor keeps the holder and fills each field by looking up its
 * resource id in the source view. unbind nulls the same fields and drops the holder, so a binding
 * can be cleared only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.TriangleView;

public class GuessHeaderViewBinder$GuessHeaderVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null by unbind, and that null is how
   * a second unbind is detected.
   */
  private GuessHeaderViewBinder.GuessHeaderVH target;

  @UiThread
  public GuessHeaderViewBinder$GuessHeaderVH_ViewBinding(GuessHeaderViewBinder.GuessHeaderVH target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. The quoted
    // field name is used in the error raised when the view is absent or has another type.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
    target.dgTv = Utils.findRequiredViewAsType(source, R.id.dg_tv, "field 'dgTv'", TextView.class);
    target.homeNameTv = Utils.findRequiredViewAsType(source, R.id.home_name_tv, "field 'homeNameTv'", TextView.class);
    target.homeSizeTv = Utils.findRequiredViewAsType(source, R.id.home_size_tv, "field 'homeSizeTv'", TextView.class);
    target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
    target.homeDgTv = Utils.findRequiredViewAsType(source, R.id.home_dg_tv, "field 'homeDgTv'", TextView.class);
    target.awayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'awayNameTv'", TextView.class);
    target.awaySizeTv = Utils.findRequiredViewAsType(source, R.id.away_size_tv, "field 'awaySizeTv'", TextView.class);
    target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
    target.awayDgTv = Utils.findRequiredViewAsType(source, R.id.away_dg_tv, "field 'awayDgTv'", TextView.class);
    target.drawDgTv = Utils.findRequiredViewAsType(source, R.id.draw_dg_tv, "field 'drawDgTv'", TextView.class);
    target.dgTitleTv = Utils.findRequiredViewAsType(source, R.id.dg_title_tv, "field 'dgTitleTv'", TextView.class);
    target.dgLayout = Utils.findRequiredViewAsType(source, R.id.dg_layout, "field 'dgLayout'", LinearLayout.class);
    target.dgTitleLayout = Utils.findRequiredViewAsType(source, R.id.dg_title_ll, "field 'dgTitleLayout'", LinearLayout.class);
    target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle_view, "field 'triangleView'", TriangleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessHeaderViewBinder.GuessHeaderVH target = this.target;
    // A second call fails here rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields marks this binding as spent for the check
    // above.
    this.target = null;

    // The fields nulled here match the constructor's lookups one for one, so the holder no longer
    // references any view of the row.
    target.timeTv = null;
    target.sizeTv = null;
    target.oddsTv = null;
    target.dgTv = null;
    target.homeNameTv = null;
    target.homeSizeTv = null;
    target.homeOddsTv = null;
    target.homeDgTv = null;
    target.awayNameTv = null;
    target.awaySizeTv = null;
    target.awayOddsTv = null;
    target.awayDgTv = null;
    target.drawDgTv = null;
    target.dgTitleTv = null;
    target.dgLayout = null;
    target.dgTitleLayout = null;
    target.triangleView = null;
  }
}
