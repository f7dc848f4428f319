/*
 * Binds ReviewFragment's recycler and spring view fields to views found by id in the inflated
 * layout, and sets those fields back to null on unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  @UiThread
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    // If a required view is absent from source, ButterKnife throws here rather than leaving the
    // field null.
    target.review_recycler = Utils.findRequiredViewAsType(source, R.id.review_recycler, "field 'review_recycler'", RecyclerView.class);
    target.spring_view = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'spring_view'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    // A second unbind fails, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.review_recycler = null;
    target.spring_view = null;
  }
}
