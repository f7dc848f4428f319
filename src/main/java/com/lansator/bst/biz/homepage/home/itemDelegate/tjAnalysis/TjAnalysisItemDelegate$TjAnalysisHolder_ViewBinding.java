/*
 * Connects a TjAnalysisHolder to its layout with ButterKnife. The constructor looks up the pager
 * title strip, the list and the filter text by id and stores them in the holder's fields. It also
 * routes clicks on the filter text to the holder's onViewClick, and unbind reverses all of this.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class TjAnalysisItemDelegate$TjAnalysisHolder_ViewBinding implements Unbinder {
  private TjAnalysisItemDelegate.TjAnalysisHolder target;

  private View filterTvView;

  @UiThread
  public TjAnalysisItemDelegate$TjAnalysisHolder_ViewBinding(
      final TjAnalysisItemDelegate.TjAnalysisHolder target, View source) {
    this.target = target;

    View view;
    target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    // The filter text view is kept in filterTvView so unbind can later detach its click listener;
    // the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onViewClick'");
    target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    filterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TjAnalysisItemDelegate.TjAnalysisHolder target = this.target;
    // A second unbind call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTitle = null;
    target.mListRv = null;
    target.mFilterTv = null;

    // Detaching the listener drops the anonymous listener's reference to the holder along with the
    // view reference.
    filterTvView.setOnClickListener(null);
    filterTvView = null;
  }
}
