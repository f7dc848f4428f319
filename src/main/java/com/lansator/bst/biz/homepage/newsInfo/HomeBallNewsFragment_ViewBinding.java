/*
 * Connects HomeBallNewsFragment's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up three required views by id and assigns them to the fragment. It
 * also sends clicks on the search area to onViewClicked through a debouncing listener. unbind
 * reverses this by clearing the fields and the listener, and may run only once.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeBallNewsFragment_ViewBinding implements Unbinder {
  private HomeBallNewsFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View searchView;

  @UiThread
  public HomeBallNewsFragment_ViewBinding(final HomeBallNewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has a different view type. The
    // quoted field name appears in that error.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mKeyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'mKeyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive straight after one already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBallNewsFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mKeyTv = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
