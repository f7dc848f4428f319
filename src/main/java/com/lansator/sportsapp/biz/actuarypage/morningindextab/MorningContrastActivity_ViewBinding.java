/*
 * Binds a MorningContrastActivity's views into its fields, wires its back and match buttons to the
 * activity's onClick, and loads the tab titles from resources. The constructor must run before the
 * activity uses any of these fields. unbind clears the view fields once and detaches both
 * listeners; it leaves the titles array in place.
 */
package com.lansator.sportsapp.biz.actuarypage.morningindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MorningContrastActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MorningContrastActivity target;

  private View viewBack;

  private View viewMatch;

  @UiThread
  public MorningContrastActivity_ViewBinding(MorningContrastActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView for the lookups to find its views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningContrastActivity_ViewBinding(final MorningContrastActivity target, View source) {
    this.target = target;

    View view;
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top_gontrast, "field 'mTop'", RelativeLayout.class);
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", LinearLayout.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.mleftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'mleftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.mathTime = Utils.findRequiredViewAsType(source, R.id.morning_math_time_tv, "field 'mathTime'", TextView.class);
    target.mathName = Utils.findRequiredViewAsType(source, R.id.morning_math_name_tv, "field 'mathName'", TextView.class);
    target.machVSContrast = Utils.findRequiredViewAsType(source, R.id.mach_vs_contrast, "field 'machVSContrast'", TextView.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.morning_contrast_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    // The back and match buttons have no fields in the activity. They are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.macht_tv, "method 'onClick'");
    viewMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tab titles are read once at bind time from the change_handicap_odds_titles array. Their
    // count sets the tab strip width in onCreate.
    target.tabTitles = source.getContext().getResources().getStringArray(R.array.change_handicap_odds_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningContrastActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.content_view = null;
    target.pagerTitle = null;
    target.mleftRecyclerView = null;
    target.rightRecyclerView = null;
    target.mathTime = null;
    target.mathName = null;
    target.machVSContrast = null;
    target.mMultipleStatusView = null;

    // Each listener is detached before its reference is dropped, so the buttons no longer point
    // back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMatch.setOnClickListener(null);
    viewMatch = null;
  }
}
