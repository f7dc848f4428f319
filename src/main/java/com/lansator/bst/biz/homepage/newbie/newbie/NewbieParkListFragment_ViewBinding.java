/*
 * Binds the fragment's view fields and click handlers to the inflated layout, and clears them
 * again on unbind. The constructor looks up each required view by id and casts it into the
 * matching field. It routes taps on the win-rate sorter, the price sorter and the filter area to
 * onViewClicked through debouncing listeners. It keeps those three clickable views so that unbind
 * can remove their listeners after nulling the fragment's fields.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;

public class NewbieParkListFragment_ViewBinding implements Unbinder {
  private NewbieParkListFragment target;

  private View winRateFvView;

  private View priceFvView;

  private View filterFlView;

  @UiThread
  public NewbieParkListFragment_ViewBinding(final NewbieParkListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing or wrongly typed view fails
    // with a message that points to them.
    view = Utils.findRequiredView(source, R.id.win_rate_fv, "field 'mWinRateFv' and method 'onViewClicked'");
    target.mWinRateFv = Utils.castView(view, R.id.win_rate_fv, "field 'mWinRateFv'", OrderFilterView.class);
    winRateFvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_fv, "field 'mPriceFv' and method 'onViewClicked'");
    target.mPriceFv = Utils.castView(view, R.id.price_fv, "field 'mPriceFv'", OrderFilterView.class);
    priceFvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_fl, "field 'mFilterFl' and method 'onViewClicked'");
    target.mFilterFl = Utils.castView(view, R.id.filter_fl, "field 'mFilterFl'", FrameLayout.class);
    filterFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieParkListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWinRateFv = null;
    target.mPriceFv = null;
    target.mFilterTv = null;
    target.mFilterFl = null;
    target.mListRv = null;

    // Listeners are removed from the kept views so they no longer reference the fragment.
    winRateFvView.setOnClickListener(null);
    winRateFvView = null;
    priceFvView.setOnClickListener(null);
    priceFvView = null;
    filterFlView.setOnClickListener(null);
    filterFlView = null;
  }
}
