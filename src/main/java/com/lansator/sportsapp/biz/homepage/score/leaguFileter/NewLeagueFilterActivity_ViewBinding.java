/*
 * Binds NewLeagueFilterActivity's annotated fields to views in its layout and routes clicks on the
 * select-all, invert and refresh views to its onClick, following ButterKnife's binding pattern.
 * The constructor looks each view up by id, and a required view that is absent raises an error at
 * bind time. unbind clears every field and listener so the activity and its views can be released.
 * The three clickable views are also kept in fields here only so unbind can detach their
 * listeners.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;

public class NewLeagueFilterActivity_ViewBinding implements Unbinder {
  private NewLeagueFilterActivity target;

  private View selectOkView;
  private View selectView;
  private View updateListView;

  @UiThread
  public NewLeagueFilterActivity_ViewBinding(NewLeagueFilterActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLeagueFilterActivity_ViewBinding(final NewLeagueFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.league_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.league_MultipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.HotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'HotRecyclerView'", RecyclerView.class);
    target.AllRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'AllRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // This view is both a field and a click target, so it is looked up once, then cast, and the
    // lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.select_ok_tv, "field 'select_ok_tv' and method 'onClick'");
    target.select_ok_tv = Utils.castView(view, R.id.select_ok_tv, "field 'select_ok_tv'", TextView.class);
    selectOkView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'onClick'");
    target.select_tv = Utils.castView(view, R.id.select_tv, "field 'select_tv'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The refresh view has no field in the activity; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.updata_list, "method 'onClick'");
    updateListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLeagueFilterActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.multipleStatusView = null;
    target.HotRecyclerView = null;
    target.AllRecyclerView = null;
    target.mNestedScrollView = null;
    target.select_ok_tv = null;
    target.select_tv = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
    selectOkView.setOnClickListener(null);
    selectOkView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    updateListView.setOnClickListener(null);
    updateListView = null;
  }
}
