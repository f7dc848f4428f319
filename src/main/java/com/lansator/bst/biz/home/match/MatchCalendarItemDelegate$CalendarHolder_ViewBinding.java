/*
 * Fills the four TextView fields of a calendar row holder from its item view, throwing if any id
 * is missing or has the wrong type. unbind nulls the fields and throws if it is called a second
 * time.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchCalendarItemDelegate$CalendarHolder_ViewBinding implements Unbinder {
  private MatchCalendarItemDelegate.CalendarHolder target;

  @UiThread
  public MatchCalendarItemDelegate$CalendarHolder_ViewBinding(MatchCalendarItemDelegate.CalendarHolder target,
      View source) {
    this.target = target;

    target.mWeekDayTv = Utils.findRequiredViewAsType(source, R.id.week_day_tv, "field 'mWeekDayTv'", TextView.class);
    target.mMonthDayTv = Utils.findRequiredViewAsType(source, R.id.month_day_tv, "field 'mMonthDayTv'", TextView.class);
    target.mTodayLabelTv = Utils.findRequiredViewAsType(source, R.id.today_label_tv, "field 'mTodayLabelTv'", TextView.class);
    target.mActLabelTv = Utils.findRequiredViewAsType(source, R.id.act_label_tv, "field 'mActLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCalendarItemDelegate.CalendarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mWeekDayTv = null;
    target.mMonthDayTv = null;
    target.mTodayLabelTv = null;
    target.mActLabelTv = null;
  }
}
