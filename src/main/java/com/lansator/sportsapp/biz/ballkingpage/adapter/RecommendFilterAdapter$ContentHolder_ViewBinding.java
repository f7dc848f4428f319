/*
 * Binds the indicator view and the text view of a RecommendFilterAdapter.ContentHolder from an
 * item layout, and clears them on unbind. A second unbind throws because the target is already
 * null.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendFilterAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RecommendFilterAdapter.ContentHolder target;

  @UiThread
  public RecommendFilterAdapter$ContentHolder_ViewBinding(RecommendFilterAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // The indicator is looked up as a plain View with no cast, since the holder only needs its
    // visibility.
    target.indicator = Utils.findRequiredView(source, R.id.recommend_filter_indicator, "field 'indicator'");
    target.textTv = Utils.findRequiredViewAsType(source, R.id.recommend_filter_text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFilterAdapter.ContentHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields of a holder that no
    // longer belongs to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.textTv = null;
  }
}
