/*
 * Wires HomeHotFragment's views. It assigns eight required views to the fragment's fields and
 * routes taps on the look-more and title views, through debouncing listeners, to the fragment's
 * onViewClicked. The two clickable views are kept so that unbind can remove their listeners after
 * clearing the fields.
 */
package com.lansator.bst.biz.homepage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeHotFragment_ViewBinding implements Unbinder {
  private HomeHotFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View lookMoreTvView;

  /**
   * This view has no field on the fragment; it is held here just for unbind.
   */
  private View titleRootRlView;

  @UiThread
  public HomeHotFragment_ViewBinding(final HomeHotFragment target, View source) {
    this.target = target;

    View view;
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'newCountTv'", TextView.class);
    // The field named bottomTitleTv is bound to the view with id title_tv.
    target.bottomTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'bottomTitleTv'", TextView.class);
    // Looked up once as a plain View, then used both for the LinearLayout field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.look_more_tv, "field 'lookMoreTv' and method 'onViewClicked'");
    target.lookMoreTv = Utils.castView(view, R.id.look_more_tv, "field 'lookMoreTv'", LinearLayout.class);
    lookMoreTvView = view;
    // Debouncing ignores taps that come right after one that is already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    // Both views go to the same onViewClicked; the tapped view is passed so the handler can tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.title_root_rl, "method 'onViewClicked'");
    titleRootRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newCountTv = null;
    target.bottomTitleTv = null;
    target.lookMoreTv = null;
    target.bottomLl = null;
    target.bottomRv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rootFl = null;

    lookMoreTvView.setOnClickListener(null);
    lookMoreTvView = null;
    titleRootRlView.setOnClickListener(null);
    titleRootRlView = null;
  }
}
