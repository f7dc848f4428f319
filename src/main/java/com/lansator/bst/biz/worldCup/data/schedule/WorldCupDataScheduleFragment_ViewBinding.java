/*
 * Wires WorldCupDataScheduleFragment to its layout: each required view is looked up in the source
 * view, type-checked and assigned to the fragment's fields. The three header texts get click
 * listeners that all forward to onViewClicked. References to those clickable views are kept so
 * that unbind can clear the fragment's fields and remove the listeners exactly once.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupDataScheduleFragment_ViewBinding implements Unbinder {
  private WorldCupDataScheduleFragment target;

  private View previousTvView;
  private View filterTvView;
  private View nextTvView;

  @UiThread
  public WorldCupDataScheduleFragment_ViewBinding(final WorldCupDataScheduleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is missing from the
    // layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.previous_tv, "field 'mPreviousTv' and method 'onViewClicked'");
    target.mPreviousTv = Utils.castView(view, R.id.previous_tv, "field 'mPreviousTv'", TextView.class);
    previousTvView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on an arrow steps the tag only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onViewClicked'");
    target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onViewClicked'");
    target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding, so a typed lookup is all it needs.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorldCupDataScheduleFragment target = this.target;
    // A second unbind is rejected, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousTv = null;
    target.mFilterTv = null;
    target.mNextTv = null;
    target.mListRv = null;

    previousTvView.setOnClickListener(null);
    previousTvView = null;
    filterTvView.setOnClickListener(null);
    filterTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
