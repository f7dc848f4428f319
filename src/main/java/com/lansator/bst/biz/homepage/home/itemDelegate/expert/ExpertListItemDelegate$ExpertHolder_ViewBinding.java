/*
 * Connects the header views of the expert section to ExpertHolder: the title, the review label,
 * its frame, and the nested expert list. Utils throws if a required id is missing or has the wrong
 * type. review_tv and more_tv each get a debouncing listener that calls target.onClick, which
 * tells the two apart by view id. Both clicked views are kept here so unbind can detach their
 * listeners, and unbind runs only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertListItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  private ExpertListItemDelegate.ExpertHolder target;

  private View reviewTvView;

  private View moreTvView;

  @UiThread
  public ExpertListItemDelegate$ExpertHolder_ViewBinding(final ExpertListItemDelegate.ExpertHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // review_tv is both a field and a click source, so its description names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.review_tv, "field 'mReviewTv' and method 'onClick'");
    target.mReviewTv = Utils.castView(view, R.id.review_tv, "field 'mReviewTv'", TextView.class);
    reviewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReviewFl = Utils.findRequiredViewAsType(source, R.id.review_fl, "field 'mReviewFl'", FrameLayout.class);
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
    // more_tv has no field in the holder; it is bound only to route clicks, so it is kept only
    // here.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onClick'");
    moreTvView = view;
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
    ExpertListItemDelegate.ExpertHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mReviewTv = null;
    target.mReviewFl = null;
    target.mExpertRv = null;

    // The listeners are removed because both anonymous classes captured target.
    reviewTvView.setOnClickListener(null);
    reviewTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
