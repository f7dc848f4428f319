/*
 * Wires the views of NewGuessFragment's layout into its fields after inflation, and sends clicks
 * on the filter and sort labels to the fragment's single onClick, which tells them apart by view
 * id. The constructor runs on the UI thread with the inflated root view, and unbind undoes every
 * assignment and may be called only once.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewGuessFragment_ViewBinding implements Unbinder {
  private NewGuessFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own fields are nulled.
   */
  private View viewFilterTv;

  private View viewSortTv;

  @UiThread
  public NewGuessFragment_ViewBinding(final NewGuessFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.new_guess_filter_tv, "field 'mFilterTv' and method 'onClick'");
    target.mFilterTv = Utils.castView(view, R.id.new_guess_filter_tv, "field 'mFilterTv'", TextView.class);
    viewFilterTv = view;
    // The debouncing listener drops rapid repeat taps, so one gesture produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_guess_sort_tv, "field 'mSortTv' and method 'onClick'");
    target.mSortTv = Utils.castView(view, R.id.new_guess_sort_tv, "field 'mSortTv'", TextView.class);
    viewSortTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_guess_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTipTv = Utils.findRequiredViewAsType(source, R.id.new_guess_empty_tip_tv, "field 'mEmptyTipTv'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.new_guess_divider_view, "field 'mDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGuessFragment target = this.target;
    // A second unbind fails fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterTv = null;
    target.mSortTv = null;
    target.mRecyclerView = null;
    target.mEmptyTipTv = null;
    target.mDividerView = null;

    // Clearing the listeners drops the anonymous listeners' captured reference to the fragment.
    viewFilterTv.setOnClickListener(null);
    viewFilterTv = null;
    viewSortTv.setOnClickListener(null);
    viewSortTv = null;
  }
}
