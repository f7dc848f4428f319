/*
 * Fills the activity's three view fields and routes clicks on four views to its onClick method;
 * unbind undoes both. The one-argument constructor looks the views up under the window's decor
 * view. unbind clears the stored target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FilterHandicapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. It also acts as the flag that prevents a second
   * unbind.
   */
  private FilterHandicapActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener later.
   */
  private View navigatorBackView;

  private View positiveView;

  private View selectAllBackView;

  private View selectAllView;

  @UiThread
  public FilterHandicapActivity_ViewBinding(FilterHandicapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterHandicapActivity_ViewBinding(final FilterHandicapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the message names the field it was looking for.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
    navigatorBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. It passes the clicked view
    // on, and onClick tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_back_tv, "method 'onClick'");
    selectAllBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "method 'onClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterHandicapActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity.
    target.recyclerView = null;
    target.rootLl = null;
    target.typeTv = null;

    navigatorBackView.setOnClickListener(null);
    navigatorBackView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    selectAllBackView.setOnClickListener(null);
    selectAllBackView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
