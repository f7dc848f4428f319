/*
 * Butter Knife binding for the expert roll row holder. The constructor finds seven views in the
 * inflated row by id and stores them in the holder's fields. It also attaches click listeners to
 * the review text and the more button, and both clicks reach the holder's onViewClicked. The two
 * clicked views are kept in fields only so that unbind can detach their listeners. unbind may run
 * once per binding: it nulls the holder's view fields and removes both listeners.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomePageExpertRollItemDelegate$ExpertInfoHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means this binding has already been cleared.
   */
  private HomePageExpertRollItemDelegate.ExpertInfoHolder target;

  private View expertReviewTvView;

  private View moreTvView;

  @UiThread
  public HomePageExpertRollItemDelegate$ExpertInfoHolder_ViewBinding(
      final HomePageExpertRollItemDelegate.ExpertInfoHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
    target.mScrollProductRv = Utils.findRequiredViewAsType(source, R.id.scroll_product_rv, "field 'mScrollProductRv'", LooperPageRecyclerView.class);
    // The view is looked up once and used for both the field and the listener. A missing id, or a
    // view of another type in the cast below, makes Butter Knife throw with the quoted text in the
    // message.
    view = Utils.findRequiredView(source, R.id.expert_review_tv, "field 'mExpertReviewTv' and method 'onViewClicked'");
    target.mExpertReviewTv = Utils.castView(view, R.id.expert_review_tv, "field 'mExpertReviewTv'", TextView.class);
    expertReviewTvView = view;
    // The debouncing listener ignores further clicks until its re-enable has run, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRollLl = Utils.findRequiredViewAsType(source, R.id.roll_ll, "field 'mRollLl'", LinearLayout.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // The more button has no holder field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreTvView = view;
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
    HomePageExpertRollItemDelegate.ExpertInfoHolder target = this.target;
    // A second call fails here before it reaches the fields and listeners that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mExpertRv = null;
    target.mScrollProductRv = null;
    target.mExpertReviewTv = null;
    target.mRollLl = null;
    target.mIconIv = null;
    target.mDescTv = null;

    // Listeners are removed before the view references are dropped, because afterwards nothing
    // could reach them.
    expertReviewTvView.setOnClickListener(null);
    expertReviewTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
