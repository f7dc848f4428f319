/*
 * Wires StrategyFragment to its view tree. The constructor finds the two tab layouts and the badge
 * text by id, stores them in the fragment's fields, and routes clicks on both layouts to
 * target.onClick. unbind reverses all of this; it works once, and a second call throws. The two
 * View fields keep the clickable views so that unbind can remove their listeners.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  private View viewRecommendLayout;

  private View viewBkLayout;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method that appear in that error.
    view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'mRecommendLayout' and method 'onClick'");
    target.mRecommendLayout = Utils.castView(view, R.id.recommend_layout, "field 'mRecommendLayout'", LinearLayout.class);
    viewRecommendLayout = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bk_layout, "field 'mBkLayout' and method 'onClick'");
    target.mBkLayout = Utils.castView(view, R.id.bk_layout, "field 'mBkLayout'", LinearLayout.class);
    viewBkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks the view up and casts it in one step, throwing if it is missing or is not a TextView.
    target.mRecommendNewTv = Utils.findRequiredViewAsType(source, R.id.recommend_new_tv, "field 'mRecommendNewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendLayout = null;
    target.mBkLayout = null;
    target.mRecommendNewTv = null;

    // The listeners are removed so that the layouts no longer hold the anonymous listeners, which
    // reference the fragment.
    viewRecommendLayout.setOnClickListener(null);
    viewRecommendLayout = null;
    viewBkLayout.setOnClickListener(null);
    viewBkLayout = null;
  }
}
