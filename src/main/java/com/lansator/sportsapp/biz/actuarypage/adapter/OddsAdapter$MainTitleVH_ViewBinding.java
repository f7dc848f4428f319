/*
 * Binds the view fields of an OddsAdapter.MainTitleVH to the child views of a header row and
 * clears them again on unbind. The constructor assigns each looked-up view into the holder. unbind
 * nulls the stored holder before clearing its fields, so a second call throws instead of repeating
 * the work.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsAdapter$MainTitleVH_ViewBinding implements Unbinder {
  private OddsAdapter.MainTitleVH target;

  @UiThread
  public OddsAdapter$MainTitleVH_ViewBinding(OddsAdapter.MainTitleVH target, View source) {
    this.target = target;

    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    // Uses the untyped lookup because this field is a plain View. The other seven fields are also
    // checked against LinearLayout, TextView or ImageView.
    target.leftDividerView = Utils.findRequiredView(source, R.id.left_divider_view, "field 'leftDividerView'");
    target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
    target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.zlTv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zlTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsAdapter.MainTitleVH target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLl = null;
    target.leftDividerView = null;
    target.homeTeamNameTv = null;
    target.awayTeamNameTv = null;
    target.recommendIv = null;
    target.leagueTv = null;
    target.timeTv = null;
    target.zlTv = null;
  }
}
