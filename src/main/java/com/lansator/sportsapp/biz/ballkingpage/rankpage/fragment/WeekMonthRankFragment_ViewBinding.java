/*
 * Binds and releases the four view fields of WeekMonthRankFragment. The constructor looks up each
 * id in the given view and casts it, failing if a view is missing or of another type. unbind nulls
 * the fields and the stored target, so it can succeed only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class WeekMonthRankFragment_ViewBinding implements Unbinder {
  private WeekMonthRankFragment target;

  @UiThread
  public WeekMonthRankFragment_ViewBinding(WeekMonthRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.user_center_haed = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'user_center_haed'", CircleImageView.class);
    target.week_month_name_tv = Utils.findRequiredViewAsType(source, R.id.week_month_name_tv, "field 'week_month_name_tv'", TextView.class);
    target.week_month_info_tv = Utils.findRequiredViewAsType(source, R.id.week_month_info_tv, "field 'week_month_info_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekMonthRankFragment target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.user_center_haed = null;
    target.week_month_name_tv = null;
    target.week_month_info_tv = null;
  }
}
