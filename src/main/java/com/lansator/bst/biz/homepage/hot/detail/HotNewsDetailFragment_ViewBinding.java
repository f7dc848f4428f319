/*
 * Binds the detail fragment's views and click handlers. The constructor finds the list, refresh
 * layout, input bar and comment bar in the inflated view, and fails if any is missing or of the
 * wrong type. Clicks on the last two go through a debouncing listener to onViewClicked. unbind
 * reverses this once, clearing the fields and removing the listeners.
 */
package com.lansator.bst.biz.homepage.hot.detail;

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
import com.lansator.sportsapp.widget.RefreshLayout;

public class HotNewsDetailFragment_ViewBinding implements Unbinder {
  private HotNewsDetailFragment target;

  private View inputTvView;

  private View commentLlView;

  @UiThread
  public HotNewsDetailFragment_ViewBinding(final HotNewsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.input_tv, "field 'mInputTv' and method 'onViewClicked'");
    target.mInputTv = Utils.castView(view, R.id.input_tv, "field 'mInputTv'", TextView.class);
    // Both clickable views are kept here so unbind can remove their listeners.
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment bar is wired the same way and reaches the same handler, which tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'mCommentLl' and method 'onViewClicked'");
    target.mCommentLl = Utils.castView(view, R.id.comment_ll, "field 'mCommentLl'", LinearLayout.class);
    commentLlView = view;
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
    HotNewsDetailFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mInputTv = null;
    target.mCommentLl = null;

    inputTvView.setOnClickListener(null);
    inputTvView = null;
    commentLlView.setOnClickListener(null);
    commentLlView = null;
  }
}
