/*
 * Binds the views of a home page fragment's layout into the fragment's fields and routes clicks on
 * two of those views to its onViewClicked method. unbind undoes all of this. The constructor looks
 * up each view by id in the source view and casts it to the field's type. It keeps the two
 * clickable views in its own fields so unbind can later detach their listeners. unbind may run
 * only once; a second call finds target already null and throws.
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

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View lookMoreTvView;

  private View titleRootRlView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested class. A layout without these ids therefore fails at bind time, not later with a
    // null field.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
    target.bottomTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'bottomTitleTv'", TextView.class);
    target.newCountTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newCountTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    // The look-more view is both a field and a click target. It is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.look_more_tv, "field 'lookMoreTv' and method 'onViewClicked'");
    target.lookMoreTv = Utils.castView(view, R.id.look_more_tv, "field 'lookMoreTv'", LinearLayout.class);
    lookMoreTvView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted runnable
    // re-enables them, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.floatFilterLc = Utils.findRequiredViewAsType(source, R.id.float_filter_lc, "field 'floatFilterLc'", FloatingActionsMenu.class);
    target.floatFilterJc = Utils.findRequiredViewAsType(source, R.id.float_filter_jc, "field 'floatFilterJc'", FloatingActionsMenu.class);
    // The title root has no field and is looked up only to attach the shared handler, so
    // onViewClicked must tell the two views apart by id.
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
    HomePageFragment target = this.target;
    // Guards against a second unbind; the local copy lets the fields be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLl = null;
    target.bottomRv = null;
    target.bottomTitleTv = null;
    target.newCountTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rootFl = null;
    target.lookMoreTv = null;
    target.floatFilterLc = null;
    target.floatFilterJc = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listener that captures the fragment.
    lookMoreTvView.setOnClickListener(null);
    lookMoreTvView = null;
    titleRootRlView.setOnClickListener(null);
    titleRootRlView = null;
  }
}
